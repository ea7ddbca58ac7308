// Stand-in for the renamed coroutines debug holder; the channel iterator only reads a (a class-init marker).
package unnamed;

public final class nw2 {
    public static int a;
}
