/*
 * Empty abstract base for Dispatchable implementations; it declares no members itself.
 */
package unnamed;

public abstract class BaseDispatcher implements Dispatchable
{
}
