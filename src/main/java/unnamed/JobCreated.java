/*
 * The answer to creating a job: its id, status and queue position; CreateJobWork also builds one
 * with position 0 from a split answer.
 */
package unnamed;

import uz.ovozmix.app.data.JobCreated$Companion;

public final class JobCreated {
    public static final JobCreated$Companion Companion = new JobCreated$Companion();
    public final String jobId;
    public final String status;
    public final Long position;

    public JobCreated(String jobId, String status, Long position) {
        this.jobId = jobId;
        this.status = status;
        this.position = position;
    }
}
