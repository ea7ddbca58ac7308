// Stands in for a renamed Compose lambda class; kind 12 is SliderState's gesture-end action.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ia2 implements Function0 {
    public final Object owner;
    public final byte kind;

    public ia2(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SliderState slider = (SliderState) owner;
        // A finished gesture reports the change as finished unless a drag is still running.
        if (!((Boolean) slider.isPressed.getValue()) && slider.onValueChangeFinished != null) {
            slider.onValueChangeFinished.invoke();
        }
        return Unit.INSTANCE;
    }
}
