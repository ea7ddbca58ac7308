/*
 * Body of a support message. contact is sent next to the message as given, and either field may be
 * null.
 */
package unnamed;

import uz.ovozmix.app.data.SupportRequest$Companion;

public final class SupportRequest {
    public static final SupportRequest$Companion Companion = new SupportRequest$Companion();
    public final String message;
    public final String contact;

    public SupportRequest(String message, String contact) {
        this.message = message;
        this.contact = contact;
    }
}
