// Stand-in for Material3's Typography: the text styles the screens use.
package unnamed;

public final class TypographySet {
    public final TextStyleSpec bodyLarge = new TextStyleSpec(16f, false);
    public final TextStyleSpec bodyMedium = new TextStyleSpec(14f, false);
    public final TextStyleSpec bodyStyle = bodyLarge;
    public final TextStyleSpec titleStyle = new TextStyleSpec(22f, true);
}
