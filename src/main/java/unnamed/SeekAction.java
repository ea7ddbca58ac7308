package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Seek from the position bar: the fraction of total becomes the position shown and played.
public final class SeekAction implements Function1 {
    public final long total;
    public final Player player;
    public final MutableState position;

    public SeekAction(long total, Player player, MutableState position) {
        this.total = total;
        this.player = player;
        this.position = position;
    }

    @Override
    public Object invoke(Object fraction) {
        long ms = (long) (((Number) fraction).floatValue() * total);
        position.setValue(ms);
        player.seekTo(ms);
        return Unit.INSTANCE;
    }
}
