// Stands in for a renamed library segment type that ut0 holds.
package unnamed;

public final class vt0 {
}
