/*
 * The single shared serializer for RefreshRequest; its one field goes under the key "refresh".
 */
package unnamed;

public final class RefreshRequestSerializer extends DtoSerializer {
    public static final RefreshRequestSerializer INSTANCE = new RefreshRequestSerializer();

    private RefreshRequestSerializer() {
        super(RefreshRequest.class, "refresh");
    }
}
