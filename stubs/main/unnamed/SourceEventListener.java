// Stands in for media3 MediaSourceEventListener.
package unnamed;

import java.io.IOException;

public interface SourceEventListener {
    /**
     * Media3 gives these methods empty defaults; here implementers must define all five.
     */
    void onLoadStarted(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData, int reason);

    void onLoadCompleted(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData);

    void onLoadCanceled(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData);

    void onLoadError(int windowIndex, PeriodKey periodKey, LoadInfo loadInfo, LoadData loadData, IOException error, boolean wasCanceled);

    void onDownstreamFormatChanged(int windowIndex, PeriodKey periodKey, LoadData loadData);
}
