/*
 * Maps JobItem's ten JSON keys, from job_id to voice; "parts" is read with
 * JobItem.childSerializers[5], which follows it.
 */
package unnamed;

public final class JobItemSerializer extends DtoSerializer {
    public static final JobItemSerializer INSTANCE = new JobItemSerializer();

    private JobItemSerializer() {
        super(JobItem.class, "job_id", "type", "section", "name", "stage", "parts", JobItem.childSerializers[5], "status", "created_at", "duration_s", "voice");
    }
}
