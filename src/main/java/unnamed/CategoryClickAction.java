package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Click on the chosen-track button: drops the track chosen for this category's job.
public final class CategoryClickAction implements Function0 {
    public final PinViewModel vm;

    public CategoryClickAction(PinViewModel vm, String category, byte kind) {
        this.vm = vm;
    }

    @Override
    public Object invoke() {
        vm.titleState.setValue(null);
        return Unit.INSTANCE;
    }
}
