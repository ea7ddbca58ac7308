// Stand-in for Compose foundation's RowScope (renamed wi2): the receiver of a button's content.
package unnamed;

public final class wi2 {
    public static final wi2 INSTANCE = new wi2();
}
