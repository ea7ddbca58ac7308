// Stand-in for the bundled media3 player (renamed bp0) as the screens drive it: speed and seeking, over android.media.MediaPlayer.
package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public class bp0 {
    public final MediaPlayer player;

    public bp0(MediaPlayer player) {
        this.player = player;
    }

    public void x(float speed) {
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public void seekTo(long positionMs) {
        player.seekTo((int) positionMs);
    }
}
