// Stands in for navigation's AnimBuilder: enter/exit animation resources (-1 = default).
package unnamed;

public final class AnimBuilder {
    public int enter = -1;
    public int exit = -1;
}
