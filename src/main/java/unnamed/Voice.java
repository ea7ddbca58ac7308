/*
 * Immutable voice entry with four string fields, id, name, lang and gender, each set once by the
 * constructor with no null check.
 */
package unnamed;

import uz.ovozmix.app.data.Voice$Companion;

public final class Voice {
    public static final Voice$Companion Companion = new Voice$Companion();
    public final String id;
    public final String name;
    public final String lang;
    public final String gender;

    public Voice(String id, String name, String lang, String gender) {
        this.id = id;
        this.name = name;
        this.lang = lang;
        this.gender = gender;
    }
}
