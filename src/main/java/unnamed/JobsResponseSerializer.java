/*
 * Maps JobsResponse's one field to the JSON key "jobs", each element read through
 * JobItemSerializer.
 */
package unnamed;

public final class JobsResponseSerializer extends DtoSerializer {
    public static final JobsResponseSerializer INSTANCE = new JobsResponseSerializer();

    private JobsResponseSerializer() {
        super(JobsResponse.class, "jobs", listOf(JobItemSerializer.INSTANCE));
    }
}
