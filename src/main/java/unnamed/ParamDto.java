/*
 * One adjustable parameter. Its key, label and type are strings, and its current and default
 * values are SettingPrimitive. It also holds a separate numeric default, optional min and max
 * bounds as Double, and a list of ChoiceDto choices. Every field is final and set straight from
 * the constructor, so a null passed in stays null.
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.ParamDto$Companion;

public final class ParamDto {
    public static final ParamDto$Companion Companion = new ParamDto$Companion();
    public final String key;
    public final String label;
    public final String type;
    public final SettingPrimitive value;
    public final SettingPrimitive defaultValue;
    public final Double defaultNumber;
    public final Double min;
    public final Double max;
    public final List<ChoiceDto> choices;

    public ParamDto(String key, String label, String type, SettingPrimitive value, SettingPrimitive defaultValue, Double defaultNumber, Double min, Double max, List<ChoiceDto> choices) {
        this.key = key;
        this.label = label;
        this.type = type;
        this.value = value;
        this.defaultValue = defaultValue;
        this.defaultNumber = defaultNumber;
        this.min = min;
        this.max = max;
        this.choices = choices;
    }
}
