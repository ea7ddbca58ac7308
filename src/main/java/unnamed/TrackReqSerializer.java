/*
 * The shared serializer for TrackReq, with the keys id and title in field order.
 */
package unnamed;

public final class TrackReqSerializer extends DtoSerializer {
    public static final TrackReqSerializer INSTANCE = new TrackReqSerializer();

    private TrackReqSerializer() {
        super(TrackReq.class, "id", "title");
    }
}
