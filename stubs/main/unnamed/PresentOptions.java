// Stands in for Compose UI's DialogProperties.
package unnamed;

/**
 * Unlike DialogProperties, keeps no securePolicy or usePlatformDefaultWidth.
 */
public final class PresentOptions {
    public final boolean dismissOnBackPress;
    public final boolean dismissOnClickOutside;

    public PresentOptions(boolean dismissOnBackPress, boolean dismissOnClickOutside) {
        this.dismissOnBackPress = dismissOnBackPress;
        this.dismissOnClickOutside = dismissOnClickOutside;
    }
}
