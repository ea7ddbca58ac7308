/*
 * Response wrapping the session list. Each element of sessions decodes through
 * SessionDtoSerializer, and the list itself may be null.
 */
package unnamed;

import java.util.List;

import uz.ovozmix.app.data.SessionsResponse$Companion;

public final class SessionsResponse {
    public static final SessionsResponse$Companion Companion = new SessionsResponse$Companion();
    public final List<SessionDto> sessions;

    public SessionsResponse(List<SessionDto> sessions) {
        this.sessions = sessions;
    }
}
