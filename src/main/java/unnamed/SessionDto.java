/*
 * One session entry inside SessionsResponse, written by SessionDtoSerializer with lastSeen under
 * last_seen. current is a boxed Boolean, so null must be handled apart from false.
 */
package unnamed;

import uz.ovozmix.app.data.SessionDto$Companion;

public final class SessionDto {
    public static final SessionDto$Companion Companion = new SessionDto$Companion();
    public final String id;
    public final String device;
    public final String platform;
    public final String lastSeen;
    public final Boolean current;

    public SessionDto(String id, String device, String platform, String lastSeen, Boolean current) {
        this.id = id;
        this.device = device;
        this.platform = platform;
        this.lastSeen = lastSeen;
        this.current = current;
    }
}
