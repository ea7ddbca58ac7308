/*
 * The shared serializer for ReportRequest, listing its keys job_id, reason and text in field
 * order.
 */
package unnamed;

public final class ReportRequestSerializer extends DtoSerializer {
    public static final ReportRequestSerializer INSTANCE = new ReportRequestSerializer();

    private ReportRequestSerializer() {
        super(ReportRequest.class, "job_id", "reason", "text");
    }
}
