// Stand-in for Compose UI's Modifier companion: the empty modifier every chain starts from.
package unnamed;

public final class ModifierRoot extends UiModifier {
    public static final ModifierRoot INSTANCE = new ModifierRoot();
}
