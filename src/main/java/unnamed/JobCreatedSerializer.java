/*
 * Maps JobCreated to the JSON keys job_id, status and position through one shared DtoSerializer
 * instance.
 */
package unnamed;

public final class JobCreatedSerializer extends DtoSerializer {
    public static final JobCreatedSerializer INSTANCE = new JobCreatedSerializer();

    private JobCreatedSerializer() {
        super(JobCreated.class, "job_id", "status", "position");
    }
}
