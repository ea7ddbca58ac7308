// Stands in for media3 MediaPeriodQueueTracker: the queued periods, the playing, loading and current one, and the timeline of each.
package unnamed;

public final class PeriodQueueTracker {
    public final Timeline.Period period;
    public final PeriodList queue = new PeriodList();
    public PeriodTimelineMap timelines = new PeriodTimelineMap();
    public PeriodKey currentId;
    public PeriodKey playingId;
    public PeriodKey loadingId;

    public PeriodQueueTracker(Timeline.Period period) {
        this.period = period;
    }

    // The queued period (or, with an empty queue, the playing one) the player is in.
    public static PeriodKey findCurrentPeriod(PlayerCore player, PeriodList queue, PeriodKey playing, Timeline.Period period) {
        Timeline timeline = player.currentTimeline();
        Object uid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(player.currentPeriodIndex());
        for (PeriodKey key : queue) {
            if (isCurrent(key, uid, player)) return key;
        }
        return queue.isEmpty() && playing != null && isCurrent(playing, uid, player) ? playing : null;
    }

    private static boolean isCurrent(PeriodKey key, Object uid, PlayerCore player) {
        return key.uid.equals(uid) && key.adGroupIndex == player.currentAdGroupIndex() && key.adIndexInGroup == player.currentAdIndexInGroup();
    }

    // Each tracked period gets the new timeline if it holds the period, else keeps its old one.
    public void updateTimeline(Timeline timeline) {
        PeriodTimelineMap map = new PeriodTimelineMap();
        for (PeriodKey key : queue) put(map, key, timeline);
        put(map, playingId, timeline);
        put(map, currentId, timeline);
        timelines = map;
    }

    private void put(PeriodTimelineMap map, PeriodKey key, Timeline timeline) {
        if (key == null) return;
        Timeline old = timelines.get(key);
        if (timeline.getIndexOfPeriod(key.uid) != -1) map.put(key, timeline);
        else if (old != null) map.put(key, old);
    }
}
