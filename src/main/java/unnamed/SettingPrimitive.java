package unnamed;

/** A JSON primitive (string, number or boolean) kept as its text. */
public final class SettingPrimitive {
    public final String content;
    public final boolean isString;

    public SettingPrimitive(String content, boolean isString) {
        this.content = content;
        this.isString = isString;
    }
}
