// Stand-in for Material3's ColorScheme: the colours the screens read.
package unnamed;

public final class ThemeColors {
    public final long alertColor = 0xFFB3261EL;
    public final long secondaryColor = 0xFF625B71L;
}
