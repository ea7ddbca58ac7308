// Stand-in for the compose graphics Canvas (renamed); the border cache only holds it.
package unnamed;

public final class z6 {
}
