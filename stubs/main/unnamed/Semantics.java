// Stand-in for Compose UI's SemanticsProperties keys and setters (contentDescription, role, heading...).
package unnamed;

public final class Semantics {
    public static final String DESCRIPTION = "contentDescription", STATE = "stateDescription", HEADING = "heading", LIVE = "liveRegion", ROLE = "role";

    /**
     * Stores the bare string, where Compose's contentDescription setter stores a one-element list.
     */
    public static void setContentDescription(SemanticsScope scope, String text) {
        scope.set(DESCRIPTION, text);
    }

    public static void setRole(SemanticsScope scope, int role) {
        scope.set(ROLE, role);
    }

    public static void setStateDescription(SemanticsScope scope, String text) {
        scope.set(STATE, text);
    }

    public static void setLiveRegion(SemanticsScope scope, int mode) {
        scope.set(LIVE, mode);
    }
}
