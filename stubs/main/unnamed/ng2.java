// Stands in for a renamed library type held by TypedPair.
package unnamed;

public final class ng2 {
}
