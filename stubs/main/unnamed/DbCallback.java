// Stands in for a database change callback.
package unnamed;

public interface DbCallback {
    void onChange();
}
