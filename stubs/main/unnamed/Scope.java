// Stands in for the scope a bound source is read in.
package unnamed;

public interface Scope {
}
