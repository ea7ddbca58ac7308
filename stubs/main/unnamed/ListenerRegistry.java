// Stands in for media3 ListenerSet: queues events for its listeners (entries, each a Function1) and delivers them on its looper.
package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerRegistry {
    public final CopyOnWriteArrayList<Object> entries;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Thread thread;
    public final LoopHandler handler;
    public final EventCallback flushed;
    public final boolean strictThreads;

    public ListenerRegistry(Thread thread) {
        this(new CopyOnWriteArrayList<>(), null, thread, null, null, true);
    }

    public ListenerRegistry(CopyOnWriteArrayList<Object> entries, Looper looper, Thread thread, ClockSource clock, EventCallback flushed, boolean strictThreads) {
        this.entries = entries;
        this.thread = thread;
        this.handler = looper == null ? null : clock.createHandler(looper, null);
        this.flushed = flushed;
        this.strictThreads = strictThreads;
    }

    public void queueEvent(int eventId, EventCallback event) {
        Checks.checkState(!strictThreads || Thread.currentThread() == thread);
        for (Object listener : entries) {
            queue.add(() -> event.invoke(listener));
        }
        if (handler != null) {
            handler.post(this::flushEvents);
        }
    }

    // Runs the queued events in order, then tells each listener the flush is over.
    public void flushEvents() {
        if (queue.isEmpty()) return;
        while (!queue.isEmpty()) queue.poll().run();
        if (flushed != null) {
            for (Object listener : entries) flushed.invoke(listener);
        }
    }
}
