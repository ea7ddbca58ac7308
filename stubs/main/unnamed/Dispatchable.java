// Stand-in for the renamed interface BaseDispatcher implements; no caller uses a member of it.
package unnamed;

public interface Dispatchable {
}
