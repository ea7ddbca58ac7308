// Stands in for Compose UI's ShaderBrush.
package unnamed;

public abstract class ShaderBrush extends Brush {
}
