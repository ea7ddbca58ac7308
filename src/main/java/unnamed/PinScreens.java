package unnamed;

import android.text.InputType;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

// The PIN lock's pieces: the 4-digit entry, what "main" shows until the PIN is entered, change_pin's steps and
// the security screen's biometric switch.
public final class PinScreens {
    // Digits, hidden.
    static final int PIN_INPUT = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;

    // The PIN typed so far; a screen newly shown forgets a new PIN half entered before and any earlier error.
    static MutableState pin(PinViewModel vm, Composer composer) {
        Object state = composer.rememberedValue();
        if (state == Composer.Companion.getEmpty()) {
            vm.setPinBuffer(null);
            vm.setErrorRes(null);
            state = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(state);
        }
        return (MutableState) state;
    }

    static void text(String text, Composer composer) {
        TextComponent.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
    }

    // The prompt, the field (each edit to onChange), the error and, after a miss, the attempts left.
    static void entry(PinViewModel vm, int prompt, MutableState pin, Function1 onChange, Composer composer) {
        text(StringResources.getString(prompt, composer), composer);
        Widgets.field(StringResources.getString(R.string.pin_hint, composer), (String) pin.getValue(), PIN_INPUT, onChange, composer);
        Integer error = vm.getErrorRes();
        text(error == null ? "" : StringResources.getString(error, composer), composer);
        int left = vm.pinAttemptsLeft.getValue();
        text(left < 5 ? StringResources.getString(R.string.pin_attempts_left, new Object[] {left}, composer) : "", composer);
    }

    // Opens the group of what "main" shows and says whether the lock took it (then the group is closed; else the
    // caller ends it after the content). Signed out (a lock-out wiped the data, or the session ended): why, and the
    // way to login. A PIN set but not entered since the start: the unlock entry (ObserveFieldsLambda case 27).
    static boolean lock(PinViewModel vm, AppNavController nav, Composer composer) {
        int state = !vm.isPinSet() ? 2 : vm.pinReady.getValue() && !vm.pinVerified.getValue() ? 1 : 0;
        composer.startReplaceGroup(state);
        if (state == 0) return false;
        Components.open(StringResources.getString(R.string.app_name, composer), composer);
        if (state == 1) {
            MutableState pin = pin(vm, composer);
            entry(vm, R.string.pin_enter, pin, new ObserveFieldsLambda(vm, pin, (byte) 27), composer);
        } else {
            Integer error = vm.getErrorRes();
            text(error == null ? "" : StringResources.getString(error, composer), composer);
            Widgets.action(StringResources.getString(R.string.action_continue, composer), () -> new IndexedLambda(nav, (byte) 9).invoke("login"), true, composer);
        }
        composer.endNode();
        composer.endReplaceGroup();
        return true;
    }

    // "pin_setup": a new PIN, then the same again (ObserveFieldsLambda case 27 and SubmitPinJob); once stored, "main".
    static void setup(PinViewModel vm, Function1 onRoute, Composer composer) {
        MutableState pin = pin(vm, composer);
        entry(vm, vm.getPinBuffer() == null ? R.string.pin_new : R.string.pin_repeat, pin, new ObserveFieldsLambda(vm, pin, (byte) 27), composer);
        if (vm.pinReady.getValue() && vm.pinVerified.getValue()) {
            EffectsKt.SideEffect(() -> {
                onRoute.invoke("main");
                return Unit.INSTANCE;
            }, composer, 0);
        }
    }

    // "change_pin": the current PIN (a miss costs an attempt; a match moves on through ObserveFieldsLambda case 2),
    // then the new one twice, stored, and back. A lock-out on the way leaves for "main", which says so.
    static void change(PinViewModel vm, Function1 onRoute, Composer composer) {
        MutableState pin = pin(vm, composer);
        MutableState phase = JobScreens.state(Boolean.FALSE, composer);
        boolean newPin = (Boolean) phase.getValue();
        Function1 onResult = newPin ? ok -> Boolean.TRUE.equals(ok) ? onRoute.invoke(null) : Unit.INSTANCE : new ObserveFieldsLambda(phase, pin, (byte) 2);
        entry(vm, !newPin ? R.string.pin_current : vm.getPinBuffer() == null ? R.string.pin_new : R.string.pin_repeat, pin, value -> {
            pin.setValue(value);
            if (((String) value).length() == 4) {
                if (!vm.syncing.getValue()) {
                    ScopeUtils.launch(ViewModelKt.getViewModelScope(vm), null, new SubmitPinJob(vm, (String) value, null, newPin ? 3 : 2, onResult), 3);
                }
                pin.setValue("");
            }
            return Unit.INSTANCE;
        }, composer);
        if (!vm.isPinSet()) {
            EffectsKt.SideEffect(() -> {
                onRoute.invoke("main");
                return Unit.INSTANCE;
            }, composer, 0);
        }
    }

    // The biometric switch: starts from the "bio" preference, and a flip keeps it there.
    static void bio(PinViewModel vm, Composer composer) {
        MutableState on = JobScreens.state(vm.app.getAppComponent().settings.prefs.getBoolean("bio", false), composer);
        Widgets.toggle(StringResources.getString(R.string.bio_unlock, composer), (Boolean) on.getValue(), value -> {
            on.setValue(value);
            vm.setBiometricEnabled((Boolean) value);
            return Unit.INSTANCE;
        }, composer);
    }
}
