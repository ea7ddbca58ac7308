/*
 * Wrapper with one public final field; the constructor keeps the given list reference itself, not
 * a copy.
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.VoicesResponse$Companion;

public final class VoicesResponse {
    public static final VoicesResponse$Companion Companion = new VoicesResponse$Companion();
    public final List<Voice> voices;

    public VoicesResponse(List<Voice> voices) {
        this.voices = voices;
    }
}
