// Stands in for Kotlin collections' outlined throw of NoSuchElementException.
package unnamed;

public final class CollectionErrors {
    public static void noSuchElement(String message) {
        throw new java.util.NoSuchElementException(message);
    }
}
