/*
 * Holds one choice as value and label strings; a key missing or null in the JSON leaves its field
 * null.
 */
package unnamed;

import uz.ovozmix.app.data.ChoiceDto$Companion;

public final class ChoiceDto {
    public static final ChoiceDto$Companion Companion = new ChoiceDto$Companion();
    public final String value;
    public final String label;

    public ChoiceDto(String value, String label) {
        this.value = value;
        this.label = label;
    }
}
