// Stands in for Guava ImmutableMap<MediaPeriodId, Timeline> in media3 MediaPeriodQueueTracker.
package unnamed;

import java.util.HashMap;

public final class PeriodTimelineMap extends HashMap<PeriodKey, Timeline> {
}
