// Stand-in for the renamed packed-long value class helper: a(x, y) is its equality.
package unnamed;

public final class qb3 {
    public static boolean a(long x, long y) {
        return x == y;
    }
}
