package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModeSwitchAction implements Function0 {
    public final byte action;
    public final Object item;
    public final Object owner;
    public final Object holder;

    public ModeSwitchAction(Object owner, Object item, Object holder, byte b) {
        this.action = b;
        this.owner = owner;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // For 0 to 2, owner is a PinViewModel, item a JobItem and holder a Function1 taking a mode
        // name; otherwise owner is a List, item a Player and holder a MutableState.
        switch (this.action) {
            case 0:
                ((PinViewModel) this.owner).setHeader(((JobItem) this.item).jobId, ((JobItem) this.item).name);
                ((Function1) this.holder).invoke("split");
                return Unit.INSTANCE;
            case 1:
                ((PinViewModel) this.owner).setHeader(((JobItem) this.item).jobId, ((JobItem) this.item).name);
                ((Function1) this.holder).invoke("cover");
                return Unit.INSTANCE;
            case 2:
                ((PinViewModel) this.owner).setHeader(((JobItem) this.item).jobId, ((JobItem) this.item).name);
                ((Function1) this.holder).invoke("ai_cover");
                return Unit.INSTANCE;
            default:
                // Moves to the next value, wrapping around at the end of the list.
                ((MutableState) this.holder).setValue((((Number) ((MutableState) this.holder).getValue()).intValue() + 1) % ((List) this.owner).size());
                ((Player) this.item).setPlaybackSpeed(((Number) ((List) this.owner).get(((Number) ((MutableState) this.holder).getValue()).intValue())).floatValue());
                return Unit.INSTANCE;
        }
    }
}
