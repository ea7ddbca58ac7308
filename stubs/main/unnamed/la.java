// Stand-in for the compose graphics Path (renamed); the border cache only holds it.
package unnamed;

public final class la {
}
