// Stand-in for Compose animation's AnimatedContentScope, which the nav host passes to each destination.
package unnamed;

public class Frame implements VisibilityScope {
}
