/*
 * Request body carrying one refresh token string, written by RefreshRequestSerializer under the
 * key "refresh".
 */
package unnamed;

import uz.ovozmix.app.data.RefreshRequest$Companion;

public final class RefreshRequest {
    public static final RefreshRequest$Companion Companion = new RefreshRequest$Companion();
    public final String refresh;

    public RefreshRequest(String refresh) {
        this.refresh = refresh;
    }
}
