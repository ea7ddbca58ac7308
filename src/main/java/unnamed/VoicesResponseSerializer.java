/*
 * Singleton serializer for VoicesResponse whose only field, voices, is paired with
 * listOf(VoiceSerializer.INSTANCE).
 */
package unnamed;

public final class VoicesResponseSerializer extends DtoSerializer {
    public static final VoicesResponseSerializer INSTANCE = new VoicesResponseSerializer();

    private VoicesResponseSerializer() {
        super(VoicesResponse.class, "voices", listOf(VoiceSerializer.INSTANCE));
    }
}
