package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

// Speed row of the player section: one button showing the speed, each tap moves to the next speed in the list.
public final class SpeedRow implements Function3 {
    public final Player player;
    public final List speeds;
    public final MutableState index;

    public SpeedRow(Player player, List speeds, MutableState position, MutableState index) {
        this.player = player;
        this.speeds = speeds;
        this.index = index;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        Widgets.action(speeds.get(((Number) index.getValue()).intValue()) + "x", new ModeSwitchAction(speeds, player, index, (byte) 3), true, (Composer) composer);
        return Unit.INSTANCE;
    }
}
