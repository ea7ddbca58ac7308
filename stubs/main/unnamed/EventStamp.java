// Stands in for media3 AnalyticsListener.EventTime: when an event happened, for which window and period, and where the player was.
package unnamed;

public final class EventStamp {
    public final long realtimeMs;
    public final Timeline timeline;
    public final int windowIndex;
    public final PeriodKey periodKey;
    public final long positionMs;
    public final Timeline currentTimeline;
    public final int currentWindowIndex;
    public final PeriodKey currentPeriodKey;
    public final long currentPositionMs;
    public final long bufferedMs;

    public EventStamp(long realtimeMs, Timeline timeline, int windowIndex, PeriodKey periodKey, long positionMs, Timeline currentTimeline, int currentWindowIndex, PeriodKey currentPeriodKey, long currentPositionMs, long bufferedMs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.windowIndex = windowIndex;
        this.periodKey = periodKey;
        this.positionMs = positionMs;
        this.currentTimeline = currentTimeline;
        this.currentWindowIndex = currentWindowIndex;
        this.currentPeriodKey = currentPeriodKey;
        this.currentPositionMs = currentPositionMs;
        this.bufferedMs = bufferedMs;
    }
}
