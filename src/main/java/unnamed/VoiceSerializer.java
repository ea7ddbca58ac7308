/*
 * Singleton serializer passing the Voice class and its four field names.
 */
package unnamed;

public final class VoiceSerializer extends DtoSerializer {
    public static final VoiceSerializer INSTANCE = new VoiceSerializer();

    private VoiceSerializer() {
        super(Voice.class, "id", "name", "lang", "gender");
    }
}
