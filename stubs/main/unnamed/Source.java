// Stands in for a value source read within a scope.
package unnamed;

public interface Source {
    Object read(Scope scope);
}
