// Stand-in for Compose UI's TextStyle: the size (sp) and weight a text is drawn with.
package unnamed;

public final class TextStyleSpec {
    public final float sizeSp;
    public final boolean bold;

    public TextStyleSpec(float sizeSp, boolean bold) {
        this.sizeSp = sizeSp;
        this.bold = bold;
    }
}
