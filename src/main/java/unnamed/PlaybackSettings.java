/*
 * Groups mutable playback configuration with its defaults. It keeps the application context rather
 * than the caller's, a timeout that starts at 15000 ms (15 s), a new task queue,
 * ClockSource.DEFAULT, and pause and buffering flags that start false.
 */
package unnamed;

import android.content.Context;

public final class PlaybackSettings {
    public final Context appContext;
    public final TimingProvider timeSource;
    public final TaskQueue queue;
    public SessionConfig sessionState;
    public long timeoutMs;
    public ClockSource timeline;
    public boolean isPaused;
    public boolean isBuffering;

    public PlaybackSettings(Context context, TimingProvider timeSource) {
        this.appContext = context.getApplicationContext();
        this.timeSource = timeSource;
        this.timeoutMs = 15000L;
        this.queue = new TaskQueue();
        this.timeline = ClockSource.DEFAULT;
    }
}
