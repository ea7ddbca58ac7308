// Stands in for a listener of an animated value.
package unnamed;

public interface ValueListener {
    void onValue(Object value);
}
