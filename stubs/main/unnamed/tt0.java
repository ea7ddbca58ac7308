// Stands in for a renamed library interface that ut0 implements.
package unnamed;

public interface tt0 {
}
