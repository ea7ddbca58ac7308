/*
 * Turns player, media-source and protection callbacks into queued listener events. Each callback
 * first builds an EventStamp that captures the requested window and period plus the player's live
 * timeline, window, period and positions. sendEvent records that stamp under the event id in
 * eventTimes and then queues the matching task on the ListenerRegistry. mediaPeriodQueue supplies
 * the current, playing and loading period ids and the per-period timelines that the stamp lookups
 * read. setPlayer must run before any callback, because every stamp path dereferences player.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import java.io.IOException;
import java.util.List;

public final class PlaybackEventCollector implements PlayerListener, SourceEventListener, ProtectionListener {
    /**
     * Holds only the latest stamp per event id. onCues and onCueGroup both use id 27, so they
     * overwrite each other's slot.
     */
    public final SparseArray eventTimes;
    public final ClockSource clock;
    public final Timeline.Period period;
    public final Timeline.Window window;
    public final PeriodQueueTracker mediaPeriodQueue;
    /**
     * Null until setPlayer is called. The stamp methods call player.getClass() or use it directly,
     * so a callback that arrives earlier throws NullPointerException.
     */
    public PlayerCore player;
    public ListenerRegistry listeners;
    /**
     * Cleared by onPositionJump when the reason is 1.
     */
    public boolean isSeeking;
    public LoopHandler handlerWrapper;

    public PlaybackEventCollector(ClockSource clock) {
        clock.getClass();
        this.clock = clock;
        String buildLabel = MediaUtil.BUILD_LABEL;
        // The initial registry is bound to the constructing thread's looper, or to the main looper
        // when that thread has none. setPlayer later replaces it.
        Looper myLooper = Looper.myLooper();
        if (myLooper == null) {
            myLooper = Looper.getMainLooper();
        }
        this.listeners = new ListenerRegistry(myLooper.getThread());
        this.period = new Timeline.Period();
        this.window = new Timeline.Window();
        this.mediaPeriodQueue = new PeriodQueueTracker(this.period);
        this.eventTimes = new SparseArray();
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData, int reason) {
        // Load callbacks are stamped from the window and period they report, not from the player's
        // current period.
        sendEvent(getEventTimeForWindowAndPeriod(windowIndex, periodKey), 1000, new BasicEventTask((byte) 14));
    }

    @Override
    public final void onPlayingChanged(boolean playing) {
        sendEvent(getCurrentEventTime(), 7, new BasicEventTask((byte) 1));
    }

    public final EventStamp getCurrentEventTime() {
        // Stamps against the period that the tracker marks as current, which may be null.
        return getEventTimeForMediaPeriod((PeriodKey) this.mediaPeriodQueue.currentId);
    }

    public final EventStamp getEventTimeForMediaPeriod(PeriodKey periodKey) {
        this.player.getClass();
        // A null period key, or one with no recorded timeline, falls through to the player's
        // current window below.
        Timeline timeline = periodKey == null ? null : (Timeline) ((PeriodTimelineMap) this.mediaPeriodQueue.timelines).get(periodKey);
        if (periodKey != null && timeline != null) {
            // The window index comes from the period's own position in its recorded timeline, not
            // from the player.
            return generateEventTime(timeline, timeline.getPeriod(periodKey.uid, this.period).windowIndex, periodKey);
        }
        int windowIndex = this.player.currentWindowIndex();
        Timeline currentTimeline = this.player.currentTimeline();
        // An index past the end, for example index 3 in a timeline of 3 windows, switches to
        // Timeline.EMPTY so the stamp never names a missing window.
        if (windowIndex >= currentTimeline.windowCount()) {
            currentTimeline = Timeline.EMPTY;
        }
        return generateEventTime(currentTimeline, windowIndex, null);
    }

    public final EventStamp generateEventTime(Timeline timeline, int windowIndex, PeriodKey periodKey) {
        // A period key is never kept against an empty timeline.
        if (timeline.isEmpty()) {
            periodKey = null;
        }
        this.clock.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // True only when both the timeline and the window index match the player's current state.
        boolean isCurrent = timeline.equals(this.player.currentTimeline()) && windowIndex == this.player.currentWindowIndex();
        long positionMs = 0;
        // This is the content path (no key, or a non-ad period). The current window uses the
        // player's content position, another non-empty window uses that window's default start,
        // and otherwise the position is 0.
        if (periodKey == null || !periodKey.isAd()) {
            if (isCurrent) {
                PlayerCore core = this.player;
                core.verifyThread();
                positionMs = core.contentPositionOf(core.playbackState);
            } else if (!timeline.isEmpty()) {
                // The default position is stored in microseconds and converted to milliseconds,
                // for example 2,500,000 µs becomes 2500 ms.
                positionMs = MediaUtil.usToMs(timeline.getWindow(windowIndex, this.window, 0L).defaultPositionUs);
            }
        } else if (isCurrent && this.player.currentAdGroupIndex() == periodKey.adGroupIndex && this.player.currentAdIndexInGroup() == periodKey.adIndexInGroup) {
            positionMs = this.player.currentPositionMs();
        }
        // The second half of the stamp always snapshots the player's live state, whatever window
        // was requested.
        PeriodKey currentPeriod = (PeriodKey) this.mediaPeriodQueue.currentId;
        Timeline currentTimeline = this.player.currentTimeline();
        int currentWindowIndex = this.player.currentWindowIndex();
        long currentPositionMs = this.player.currentPositionMs();
        PlayerCore core = this.player;
        core.verifyThread();
        long bufferedMs = MediaUtil.usToMs(core.playbackState.bufferedDurationUs);
        return new EventStamp(elapsedRealtime, timeline, windowIndex, periodKey, positionMs, currentTimeline, currentWindowIndex, currentPeriod, currentPositionMs, bufferedMs);
    }

    public final EventStamp getEventTimeForWindowAndPeriod(int windowIndex, PeriodKey periodKey) {
        this.player.getClass();
        if (periodKey != null) {
            // A period with a recorded timeline takes the full lookup. An unknown period is
            // stamped against Timeline.EMPTY with the given window index.
            return ((Timeline) ((PeriodTimelineMap) this.mediaPeriodQueue.timelines).get(periodKey)) != null ? getEventTimeForMediaPeriod(periodKey) : generateEventTime(Timeline.EMPTY, windowIndex, periodKey);
        }
        Timeline timeline = this.player.currentTimeline();
        if (windowIndex >= timeline.windowCount()) {
            timeline = Timeline.EMPTY;
        }
        return generateEventTime(timeline, windowIndex, null);
    }

    public final EventStamp getPlayingEventTime() {
        return getEventTimeForMediaPeriod((PeriodKey) this.mediaPeriodQueue.playingId);
    }

    public final void sendEvent(EventStamp eventTime, int eventId, EventCallback event) {
        // The stamp is stored before queueing, so eventTimes holds it regardless of when the
        // registry delivers the event.
        this.eventTimes.put(eventId, eventTime);
        ListenerRegistry registry = this.listeners;
        registry.queueEvent(eventId, event);
    }

    public final void setPlayer(PlayerCore playerInstance, Looper eventLooper) {
        // A player may be replaced only while the tracked period queue is empty. The first call
        // always passes.
        Checks.checkState(this.player == null || ((PeriodList) this.mediaPeriodQueue.queue).isEmpty());
        this.player = playerInstance;
        this.handlerWrapper = this.clock.createHandler(eventLooper, null);
        ListenerRegistry registry = this.listeners;
        DispatchTask dispatchTask = new DispatchTask(this, playerInstance);
        ClockSource clockSource = this.clock;
        Checks.checkState(clockSource != null);
        // The new registry reuses the old entries and strictThreads setting, so listeners that
        // were already added carry over. It runs on eventLooper's thread and uses a DispatchTask
        // bound to this collector and the new player.
        this.listeners = new ListenerRegistry(registry.entries, eventLooper, eventLooper.getThread(), clockSource, dispatchTask, registry.strictThreads);
    }

    @Override
    public final void onSizeChanged(VideoDimensions dimensions) {
        // Size, audio-session, silence-skip and surface events are stamped against the playing
        // period, not the current one.
        EventStamp playingEventTime = getPlayingEventTime();
        SizeEventTask sizeTask = new SizeEventTask(playingEventTime, dimensions);
        sendEvent(playingEventTime, 25, sizeTask);
    }

    @Override
    public final void onSuppressionChanged(int reason) {
        sendEvent(getCurrentEventTime(), 6, new BasicEventTask((byte) 3));
    }

    @Override
    public final void onPositionJump(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
        // Reason 1 ends the seeking state before anything else is done.
        if (reason == 1) {
            this.isSeeking = false;
        }
        PlayerCore core = this.player;
        core.getClass();
        PeriodQueueTracker tracker = this.mediaPeriodQueue;
        // The current period is recomputed before stamping, so the event carries the position
        // after the jump.
        tracker.currentId = PeriodQueueTracker.findCurrentPeriod(core, (PeriodList) tracker.queue, (PeriodKey) tracker.loadingId, (Timeline.Period) tracker.period);
        EventStamp currentEventTime = getCurrentEventTime();
        PositionEventTask positionTask = new PositionEventTask(currentEventTime, reason, oldPosition, newPosition);
        sendEvent(currentEventTime, 11, positionTask);
    }

    @Override
    public final void onTimelineChanged(int reason) {
        PlayerCore core = this.player;
        core.getClass();
        PeriodQueueTracker tracker = this.mediaPeriodQueue;
        tracker.currentId = PeriodQueueTracker.findCurrentPeriod(core, (PeriodList) tracker.queue, (PeriodKey) tracker.loadingId, (Timeline.Period) tracker.period);
        // The current id is recomputed and the new timeline is recorded before stamping, so
        // getCurrentEventTime reads the updated state.
        tracker.updateTimeline(core.currentTimeline());
        EventStamp currentEventTime = getCurrentEventTime();
        StateEventTask stateTask = new StateEventTask(currentEventTime, reason);
        sendEvent(currentEventTime, 0, stateTask);
    }

    @Override
    public final void onMediaInfoChanged(MediaInfo mediaInfo) {
        sendEvent(getCurrentEventTime(), 14, new BasicEventTask((byte) 27));
    }

    @Override
    public final void onIdle() {
    }

    @Override
    public final void onDownstreamFormatChanged(int windowIndex, PeriodKey periodKey, LoadData loadData) {
        EventStamp eventTimeForWindowAndPeriod = getEventTimeForWindowAndPeriod(windowIndex, periodKey);
        DispatchTask dispatchTask = new DispatchTask(eventTimeForWindowAndPeriod, loadData);
        sendEvent(eventTimeForWindowAndPeriod, 1004, dispatchTask);
    }

    @Override
    public final void onErrorChanged(PlaybackFailure error) {
        PeriodKey periodKey;
        EventStamp eventTimeForMediaPeriod;
        // A failure that names a period is stamped at that period. Otherwise it is stamped at the
        // current period.
        if ((error instanceof PlaybackFailure) && (periodKey = error.periodKey) != null) {
            eventTimeForMediaPeriod = getEventTimeForMediaPeriod(periodKey);
        } else {
            eventTimeForMediaPeriod = getCurrentEventTime();
        }
        sendEvent(eventTimeForMediaPeriod, 10, new BasicEventTask((byte) 4));
    }

    @Override
    public final void onError(PlaybackFailure error) {
        PeriodKey periodKey;
        EventStamp eventTimeForMediaPeriod;
        if ((error instanceof PlaybackFailure) && (periodKey = error.periodKey) != null) {
            eventTimeForMediaPeriod = getEventTimeForMediaPeriod(periodKey);
        } else {
            eventTimeForMediaPeriod = getCurrentEventTime();
        }
        ErrorEventTask errorTask = new ErrorEventTask(eventTimeForMediaPeriod, error, (byte) 3);
        sendEvent(eventTimeForMediaPeriod, 10, errorTask);
    }

    @Override
    public final void onLoadingChanged(boolean loading) {
        sendEvent(getCurrentEventTime(), 3, new StateEventTask((byte) 5));
    }

    @Override
    public final void onCues(List cues) {
        EventStamp currentEventTime = getCurrentEventTime();
        BasicEventTask cueTask = new BasicEventTask(currentEventTime, cues);
        sendEvent(currentEventTime, 27, cueTask);
    }

    @Override
    public final void onSilenceSkipChanged(boolean enabled) {
        sendEvent(getPlayingEventTime(), 23, new StateEventTask((byte) 6));
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
        // Device-volume changes are queued under id -1.
        sendEvent(getCurrentEventTime(), -1, new StateEventTask((byte) 13));
    }

    @Override
    public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
        sendEvent(getCurrentEventTime(), 5, new BasicEventTask((byte) 5));
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData) {
        sendEvent(getEventTimeForWindowAndPeriod(windowIndex, periodKey), 1002, new BasicEventTask((byte) 24));
    }

    @Override
    public final void onAudioSessionIdChanged(int sessionId) {
        sendEvent(getPlayingEventTime(), 21, new BasicEventTask((byte) 29));
    }

    @Override
    public final void onParametersChanged(SpeedParams params) {
        sendEvent(getCurrentEventTime(), 12, new ParamsEventTask((byte) 29));
    }

    @Override
    public final void onCommandsChanged(CommandSet commands) {
        sendEvent(getCurrentEventTime(), 13, new BasicEventTask((byte) 18));
    }

    @Override
    public final void onMetadata(MetadataBundle metadata) {
        sendEvent(getCurrentEventTime(), 28, new BasicEventTask((byte) 0));
    }

    @Override
    public final void onStateChanged(int state) {
        sendEvent(getCurrentEventTime(), 4, new BasicEventTask((byte) 10));
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData) {
        sendEvent(getEventTimeForWindowAndPeriod(windowIndex, periodKey), 1001, new BasicEventTask((byte) 26));
    }

    @Override
    public final void onItemTransition(MediaEntry entry, int reason) {
        sendEvent(getCurrentEventTime(), 1, new StateEventTask((byte) 12));
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled) {
        EventStamp eventTimeForWindowAndPeriod = getEventTimeForWindowAndPeriod(windowIndex, periodKey);
        BasicEventTask errorTask = new BasicEventTask(eventTimeForWindowAndPeriod, loadInfo, loadData, error, wasCanceled);
        // A load error carries the load info, load data, exception and cancel flag into its task.
        sendEvent(eventTimeForWindowAndPeriod, 1003, errorTask);
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
        sendEvent(getPlayingEventTime(), 24, new BasicEventTask((byte) 13));
    }

    @Override
    public final void onCueGroup(CaptionGroup group) {
        sendEvent(getCurrentEventTime(), 27, new BasicEventTask((byte) 16));
    }

    @Override
    public final void onTracksChanged(TrackInfo tracks) {
        sendEvent(getCurrentEventTime(), 2, new BasicEventTask((byte) 9));
    }
}
