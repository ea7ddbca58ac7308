package unnamed;

/**
 * Singleton serializer for PairStart, with PairStart's field names given as code, token,
 * expires_in and bot_url.
 */
public final class PairStartSerializer extends DtoSerializer {
    public static final PairStartSerializer INSTANCE = new PairStartSerializer();

    private PairStartSerializer() {
        super(PairStart.class, "code", "token", "expires_in", "bot_url");
    }
}
