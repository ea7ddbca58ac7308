// Stand-in for the bundled media3 player as the screens drive it: speed and seeking, over android.media.MediaPlayer.
package unnamed;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public class Player {
    public final MediaPlayer player;

    public Player(MediaPlayer player) {
        this.player = player;
    }

    public void setPlaybackSpeed(float speed) {
        player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
    }

    public void seekTo(long positionMs) {
        player.seekTo((int) positionMs);
    }
}
