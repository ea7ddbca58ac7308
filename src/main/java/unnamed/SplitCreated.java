/*
 * Answer to a split request: the created job's id, under the key job_id, and its status text.
 */
package unnamed;

import uz.ovozmix.app.data.SplitCreated$Companion;

public final class SplitCreated {
    public static final SplitCreated$Companion Companion = new SplitCreated$Companion();
    public final String jobId;
    public final String status;

    public SplitCreated(String jobId, String status) {
        this.jobId = jobId;
        this.status = status;
    }
}
