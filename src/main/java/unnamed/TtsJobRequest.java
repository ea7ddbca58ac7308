/*
 * Immutable value holder whose four public fields are set once by the constructor; speed is a
 * boxed Double, so it can be null, as can each string.
 */
package unnamed;

import uz.ovozmix.app.data.TtsJobRequest$Companion;

public final class TtsJobRequest {
    public static final TtsJobRequest$Companion Companion = new TtsJobRequest$Companion();
    public final String text;
    public final String voice;
    public final String lang;
    public final Double speed;

    public TtsJobRequest(String text, String voice, String lang, Double speed) {
        this.text = text;
        this.voice = voice;
        this.lang = lang;
        this.speed = speed;
    }
}
