/*
 * A single shared instance maps ExchangeRequest's one field to the JSON key "code" through
 * DtoSerializer.
 */
package unnamed;

public final class ExchangeRequestSerializer extends DtoSerializer {
    public static final ExchangeRequestSerializer INSTANCE = new ExchangeRequestSerializer();

    private ExchangeRequestSerializer() {
        super(ExchangeRequest.class, "code");
    }
}
