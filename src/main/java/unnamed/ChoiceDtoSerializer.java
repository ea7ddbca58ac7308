/*
 * Single instance mapping ChoiceDto to keys value and label, listed in constructor parameter
 * order.
 */
package unnamed;

public final class ChoiceDtoSerializer extends DtoSerializer {
    public static final ChoiceDtoSerializer INSTANCE = new ChoiceDtoSerializer();

    private ChoiceDtoSerializer() {
        super(ChoiceDto.class, "value", "label");
    }
}
