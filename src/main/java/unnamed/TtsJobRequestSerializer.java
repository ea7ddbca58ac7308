/*
 * Singleton serializer that passes DtoSerializer the TtsJobRequest class and its four field names,
 * listed in the constructor's parameter order.
 */
package unnamed;

public final class TtsJobRequestSerializer extends DtoSerializer {
    public static final TtsJobRequestSerializer INSTANCE = new TtsJobRequestSerializer();

    private TtsJobRequestSerializer() {
        super(TtsJobRequest.class, "text", "voice", "lang", "speed");
    }
}
