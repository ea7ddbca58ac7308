// Stand-in for the renamed holder FlagUpdater writes its last flag into.
package unnamed;

public final class xe2 {
    public boolean i;
}
