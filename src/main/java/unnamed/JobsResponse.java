/*
 * The job list answer: a list of JobItem, which JobsResponseSerializer reads from the key "jobs".
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.JobsResponse$Companion;

public final class JobsResponse {
    public static final JobsResponse$Companion Companion = new JobsResponse$Companion();
    public final List<JobItem> jobs;

    public JobsResponse(List<JobItem> jobs) {
        this.jobs = jobs;
    }
}
