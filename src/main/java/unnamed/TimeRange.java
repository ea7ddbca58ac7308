/*
 * Mutable pair of start and end times; the no-argument form sets both to -9223372036854775807,
 * which is Long.MIN_VALUE + 1.
 */
package unnamed;

public final class TimeRange {
    public long endTime;
    public long startTime;

    public TimeRange() {
        this.startTime = -9223372036854775807L;
        this.endTime = -9223372036854775807L;
    }

    public TimeRange(long j, long j2) {
        this.startTime = j;
        this.endTime = j2;
    }
}
