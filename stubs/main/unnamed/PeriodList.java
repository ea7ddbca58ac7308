// Stands in for Guava ImmutableList<MediaPeriodId> in media3 MediaPeriodQueueTracker.
package unnamed;

import java.util.ArrayList;

public final class PeriodList extends ArrayList<PeriodKey> {
}
