package unnamed;

/**
 * Immutable triple of a start time, a duration in milliseconds, and an isDynamic flag.
 */
public final class TimeRange2 {
    public final long startTimeMs;
    public final long durationMs;
    public final boolean isDynamic;

    public TimeRange2(long startTimeMs, long durationMs, boolean isDynamic) {
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
        this.isDynamic = isDynamic;
    }
}
