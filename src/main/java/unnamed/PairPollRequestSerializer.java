/*
 * Singleton serializer for PairPollRequest, naming its serialized fields token and code.
 */
package unnamed;

public final class PairPollRequestSerializer extends DtoSerializer {
    public static final PairPollRequestSerializer INSTANCE = new PairPollRequestSerializer();

    private PairPollRequestSerializer() {
        super(PairPollRequest.class, "token", "code");
    }
}
