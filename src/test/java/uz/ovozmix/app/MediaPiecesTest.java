/*
 * Checks media playback pieces one at a time: an event collector that stamps events with period
 * and window data, a forwarding timeline, an image format extractor, a gain field parser, and size
 * and DRM entry value types. Small Timeline and PlayerCore subclasses return fixed indices and
 * positions, so every stamp field can be predicted from them. Collector events are checked before
 * and after the main looper is idled, showing they are queued for the listener looper, not
 * delivered inline. The remaining tests are independent value and parsing checks.
 */
package uz.ovozmix.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Parcel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class MediaPiecesTest {
    // n windows of one period each; period uid i, window i starts at (i + 1) s.
    static class Windows extends Timeline {
        final int n;
        Windows(int n) { this.n = n; }
        /**
         * Integer uids below n map to themselves as period indices; any other object, or an
         * integer of n or more, gives -1.
         */
        public int getIndexOfPeriod(Object uid) { return uid instanceof Integer && (Integer) uid < n ? (Integer) uid : -1; }
        public Period getPeriod(int i, Period p, boolean setIds) { p.uid = i; p.windowIndex = i; return p; }
        public int h() { return n; }
        public Object getUidOfPeriod(int i) { return i; }
        /**
         * Window 0 defaults to 1,000,000 µs, the 1000 ms that a stamp outside the current window
         * expects.
         */
        public Window getWindow(int i, Window w, long pos) { w.defaultPositionUs = (i + 1) * 1_000_000L; return w; }
        public int windowCount() { return n; }
    }

    /**
     * The current window and period both start at 1, with no ad playing.
     */
    static class Player extends PlayerCore {
        final Timeline timeline;
        int window = 1;
        Player(Timeline timeline) { this.timeline = timeline; }
        public Timeline currentTimeline() { return timeline; }
        public int currentWindowIndex() { return window; }
        public int currentPeriodIndex() { return window; }
        public int currentAdGroupIndex() { return -1; }
        public int currentAdIndexInGroup() { return -1; }
        public long currentPositionMs() { return 777; }
    }

    /**
     * Stamps are stored by event id, so each check reads the stamp left by the event just raised.
     */
    static EventStamp stamp(PlaybackEventCollector c, int id) {
        return (EventStamp) c.eventTimes.get(id);
    }

    @Test
    public void collectorQueuesEventsStampedByPeriodAndWindow() {
        Player p = new Player(new ForwardingTimeline(new Windows(2)) {});
        p.playbackState.positionUs = 5_000_000;
        p.playbackState.bufferedDurationUs = 2_000_000;
        PlaybackEventCollector c = new PlaybackEventCollector(ClockSource.DEFAULT);
        List<Object> got = new ArrayList<>();
        // The listener records the first argument of every delivered task, in delivery order.
        c.listeners.entries.add((Function1<Object, Object>) e -> got.add(((BasicEventTask) e).args[0]));
        c.setPlayer(p, Looper.getMainLooper());

        c.onPlayingChanged(true); // the current window, at the player's position
        EventStamp s = stamp(c, 7);
        assertEquals(1, s.windowIndex);
        // 5,000,000 µs of position and 2,000,000 µs buffered come out as 5000 and 2000 ms. The
        // player's 777 ms is not what is stamped.
        assertEquals(5000, s.positionMs);
        assertEquals(2000, s.bufferedMs);
        assertTrue(got.isEmpty()); // queued; delivered on the event looper, then the flush event
        shadowOf(Looper.getMainLooper()).idle();
        // First comes the byte from the playing-changed task, then the collector itself from the
        // flush.
        assertEquals(Arrays.asList((byte) 1, c), got);

        PeriodKey k0 = new PeriodKey(0, -1, -1);
        c.onLoadStarted(0, k0, null, null, 0); // untracked period: empty timeline, key dropped
        assertSame(Timeline.EMPTY, stamp(c, 1000).timeline);
        assertNull(stamp(c, 1000).periodKey);

        c.mediaPeriodQueue.queue.add(k0);
        c.onTimelineChanged(0); // now tracked on the player's timeline
        c.onLoadCompleted(0, k0, null, null);
        s = stamp(c, 1001);
        assertSame(p.timeline, s.timeline);
        assertSame(k0, s.periodKey);
        assertEquals(0, s.windowIndex);
        assertEquals(1000, s.positionMs); // not the current window: its default position
        // The player's own window, 1, is kept as the current window even when the event concerns
        // window 0.
        assertEquals(1, s.currentWindowIndex);
        PlaybackFailure failure = new PlaybackFailure();
        failure.periodKey = k0;
        c.onError(failure);
        // A failure carrying a tracked period key is stamped with that period's window, 0.
        assertEquals(0, stamp(c, 10).windowIndex);

        // Window 0 becomes current and a seek is flagged. The jump event clears the flag and
        // stamps k0 as the current period, at the player's 5000 ms.
        p.window = 0;
        c.isSeeking = true;
        c.onPositionJump(1, null, null);
        s = stamp(c, 11);
        assertFalse(c.isSeeking);
        assertSame(k0, s.currentPeriodKey);
        assertEquals(5000, s.positionMs);
        c.onLoadCanceled(5, null, null, null); // window out of range
        assertSame(Timeline.EMPTY, stamp(c, 1002).timeline);

        // setPlayer is refused while periods are queued; otherwise it rebinds the listeners.
        assertThrows(IllegalStateException.class, () -> c.setPlayer(p, Looper.getMainLooper()));
        c.mediaPeriodQueue.queue.clear();
        HandlerThread events = new HandlerThread("events");
        events.start();
        ListenerRegistry old = c.listeners;
        // A new looper keeps the same listener entries and moves delivery to the events thread.
        c.setPlayer(p, events.getLooper());
        assertSame(old.entries, c.listeners.entries);
        assertSame(events, c.listeners.thread);
        // The thread is quit so it does not outlive the test.
        events.quit();
    }

    @Test
    public void forwardingTimelineForwardsAllButOverrides() {
        // The base overrides a, so forwarding is checked against a non-default answer.
        Timeline base = new Windows(3) {
            public int a(boolean shuffle) { return shuffle ? 2 : 0; }
        };
        ForwardingTimeline f = new ForwardingTimeline(base) {
            public Window getWindow(int i, Window w, long pos) { w.defaultPositionUs = 7; return w; }
        };
        // a, windowCount and h come from the base; only getWindow is overridden, so it alone
        // returns 7.
        assertEquals(2, f.a(true));
        assertEquals(3, f.windowCount());
        assertEquals(3, f.h());
        assertEquals(0, f.e(2, 2, false));
        assertEquals(2, f.getIndexOfPeriod(2));
        assertEquals(7, f.getWindow(1, new Timeline.Window(), 0).defaultPositionUs);
    }

    @Test
    public void imageExtractorReadsPngOrBmpAsOneSample() throws Exception {
        // A 1500-byte buffer with only its first two bytes set and the rest zero.
        byte[] png = new byte[1500];
        png[0] = (byte) 0x89;
        png[1] = 0x50;
        // The constructor byte selects the format: 1 accepts this buffer and 0 rejects it, while 7
        // accepts the 'B','M' bytes that 1 rejects.
        ImageFormatExtractor extractor = new ImageFormatExtractor((byte) 1);
        ExtractorInput in = new ExtractorInput(png);
        assertTrue(extractor.sniff(in));
        assertFalse(new ImageFormatExtractor((byte) 0).sniff(in));
        ExtractorOutput out = new ExtractorOutput();
        extractor.init(out);
        // read is called until it stops returning 0, then the output holds a single sample.
        while (extractor.read(in, new PositionHolder()) == 0) { }
        assertEquals("image/png", out.mimeType);
        assertEquals(1, out.sampleCount);
        // The sample size equals the full input length, and its bytes match the input exactly.
        assertEquals(1500, out.sampleSize);
        assertArrayEquals(png, out.data.toByteArray());

        ExtractorInput bmp = new ExtractorInput(new byte[] {'B', 'M', 1});
        assertTrue(new ImageFormatExtractor((byte) 7).sniff(bmp));
        assertFalse(extractor.sniff(bmp));
    }

    @Test
    public void gainFieldParse() {
        // 0x2205 >> 13 is 1 and its bits 10 to 12 are 0, matching the last two fields. The next
        // line builds the same layout explicitly, with 100 in the low bits giving 10f.
        assertEquals(new GainField(-0.5f, 1, 0), GainField.parse(0x2205));
        assertEquals(new GainField(10f, 2, 3), GainField.parse((2 << 13) | (3 << 10) | 100));
        // 0x1205 >> 13 is 0, and it parses to null.
        assertNull(GainField.parse(0x1205)); // name 0
    }

    @Test
    public void intSizeAcceptsOnlyUnsetOrNonNegative() {
        // -2 is rejected while UNSET is -1 by -1, so -1 is the only negative accepted.
        assertThrows(IllegalArgumentException.class, () -> new IntSize(-2, 0));
        assertEquals("-1x-1", IntSize.UNSET.toString());
        assertEquals(new IntSize(2, 3), new IntSize(2, 3));
        // 131075 equals 2 * 65536 + 3, consistent with width in the upper half and height in the
        // lower. A swapped 3 by 2 therefore hashes differently.
        assertEquals(131075, new IntSize(2, 3).hashCode());
        assertNotEquals(new IntSize(2, 3).hashCode(), new IntSize(3, 2).hashCode());
    }

    @Test
    public void trackReaderPicksByTypeAndMime() {
        a83 track = new a83();
        track.b = 2;
        track.g = new ju0();
        track.g.p = "audio/true-hd";
        us1 audio = new us1(track, null, null);
        assertTrue(audio.isAudioFormat);
        assertNotNull(audio.trueHdReader);
        assertFalse(audio.isAc3Format);
        // The same track object is reused with type 1 and another mime, and the second result has
        // every asserted flag inverted.
        track.b = 1;
        track.g.p = "application/x-itut-t35";
        us1 other = new us1(track, null, null);
        assertFalse(other.isAudioFormat);
        assertNull(other.trueHdReader);
        assertTrue(other.isAc3Format);
    }

    @Test
    public void playbackSettingsKeepTheApplicationContext() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Given a ContextWrapper, the settings keep the application beneath it, with a 15000 ms
        // timeout and the default clock.
        PlaybackSettings s = new PlaybackSettings(new ContextWrapper(app), null);
        assertSame(app, s.appContext);
        assertEquals(15000, s.timeoutMs);
        assertSame(ClockSource.DEFAULT, s.timeline);
    }

    @Test
    public void drmEntriesSortAndSurviveAParcel() {
        Entry a = new Entry(new UUID(1, 0), new byte[] {1});
        Entry b = new Entry(new UUID(2, 0), new byte[] {2});
        Entry z = new Entry(new UUID(3, 0), new byte[] {3});
        Entry[] given = {z, a, b};
        // With the flag false the given array itself is sorted and kept; with true, as below, a
        // sorted copy is made.
        ParcelableComparator d = new ParcelableComparator("cenc", false, given);
        assertSame(given, d.entries); // sorted in place
        assertArrayEquals(new Entry[] {a, b, z}, given);
        Entry[] mine = {b, a};
        assertArrayEquals(new Entry[] {a, b}, new ParcelableComparator(null, true, mine).entries);
        assertArrayEquals(new Entry[] {b, a}, mine); // copy: the caller's array is untouched
        Entry none = new Entry(Ids.DEFAULT_UUID, new byte[0]);
        // The default uuid compares greater than any other, so entries with it sort last.
        assertTrue(d.compare(none, a) > 0);
        // the default uuid sorts last from either side
        assertArrayEquals(new Entry[] {a, none}, new ParcelableComparator(null, true, none, a).entries);

        Parcel parcel = Parcel.obtain();
        d.writeToParcel(parcel, 0);
        // The position must be reset to 0 before reading back, or the creator would start at the
        // end of the written data.
        parcel.setDataPosition(0);
        ParcelableComparator back = ParcelableComparator.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(d, back);
        assertEquals(d.hashCode(), back.hashCode());
        assertArrayEquals(given, back.entries);
        // Renaming to the current name returns the same instance. Another name gives a new,
        // unequal object that shares the entries array.
        assertSame(d, d.withName("cenc"));
        ParcelableComparator renamed = d.withName("cbcs");
        assertSame(d.entries, renamed.entries);
        assertNotEquals(d, renamed);
    }
}
