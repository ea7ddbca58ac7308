// Stands in for Compose UI's ShaderBrush.
package unnamed;

public abstract class nt extends mt {
}
