// Stands in for navigation's NavOptionsBuilder: animations and the popUpTo of one navigate call.
package unnamed;

public final class NavigateOptions {
    public final AnimBuilder anim = new AnimBuilder();
    public int popUpToId = Destination.NONE;
    public boolean saveState;
    public boolean inclusive;

    public final void popUpTo(int id) {
        popUpToId = id;
    }
}
