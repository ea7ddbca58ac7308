/*
 * Request body naming a track by its id and title, written by TrackReqSerializer.
 */
package unnamed;

import uz.ovozmix.app.data.TrackReq$Companion;

public final class TrackReq {
    public static final TrackReq$Companion Companion = new TrackReq$Companion();
    public final String id;
    public final String title;

    public TrackReq(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
