// Stands in for the app theme's sizes (dp).
package unnamed;

public final class Dimens {
    public static final float ringSize = 24.0f;
}
