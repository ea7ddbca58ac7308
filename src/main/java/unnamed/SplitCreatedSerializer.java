/*
 * The shared serializer for SplitCreated; jobId is read from the key job_id.
 */
package unnamed;

public final class SplitCreatedSerializer extends DtoSerializer {
    public static final SplitCreatedSerializer INSTANCE = new SplitCreatedSerializer();

    private SplitCreatedSerializer() {
        super(SplitCreated.class, "job_id", "status");
    }
}
