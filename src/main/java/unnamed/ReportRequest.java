/*
 * Body of a job report: ResumableStep fills jobId and reason, leaves text null, and posts it to
 * /reports.
 */
package unnamed;

import uz.ovozmix.app.data.ReportRequest$Companion;

public final class ReportRequest {
    public static final ReportRequest$Companion Companion = new ReportRequest$Companion();
    public final String jobId;
    public final String reason;
    public final String text;

    public ReportRequest(String jobId, String reason, String text) {
        this.jobId = jobId;
        this.reason = reason;
        this.text = text;
    }
}
