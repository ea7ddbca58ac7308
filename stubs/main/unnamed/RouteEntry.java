// Stands in for a back-stack entry a route host shows (its host while attached).
package unnamed;

public final class RouteEntry {
    public final ResumableStepArgs entry;
    public RouteHost host;

    public RouteEntry(ResumableStepArgs entry) {
        this.entry = entry;
    }
}
