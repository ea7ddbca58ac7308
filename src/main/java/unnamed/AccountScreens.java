/*
 * Builds three account screens as composables that write straight to the Composer: the signed-in
 * sessions, a two-step account deletion, and a help screen with a support message, an update check
 * and editable server settings. Each screen opens with Components.open, emits its rows, then the
 * back row and endNode, so open and endNode must stay paired. Loads start once, through entering,
 * and their results come back through the view model's states, which recompose the screen.
 * Optional rows sit in replace groups keyed by what they show. Setting edits stay in the view
 * model until the save button dispatches them.
 */
package unnamed;

import android.widget.CheckBox;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

// The account screens: "devices" (the signed-in sessions), "delete_account" and "help" (support,
// update check and the settings).
public final class AccountScreens {
    static void text(String text, Composer composer) {
        TextComponent.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
    }

    static String str(int id, Composer composer) {
        return StringResources.getString(id, composer);
    }

    // True on the pass that brings the screen in (its first slot is still empty).
    static boolean entering(Composer composer) {
        // Reads the slot at the current position. It holds the empty marker only on the first
        // composition of this place; TRUE is then stored, so later passes return false. It must
        // run at the same position on every pass, as each caller does at the top, or it would read
        // another value's slot.
        if (composer.rememberedValue() != Composer.Companion.getEmpty()) {
            return false;
        }
        composer.updateRememberedValue(Boolean.TRUE);
        return true;
    }

    // The account and its sessions (loaded on entering), this device marked; others can be ended.
    public static void devices(PinViewModel vm, Function1 onRoute, Composer composer) {
        if (entering(composer)) {
            // Kinds 0 and 3 load the user and the sessions. The screen reads them back from
            // resultState and itemsFlow.
            AccountTasksKt.loadAccount(vm, 0);
            AccountTasksKt.loadAccount(vm, 3);
        }
        Components.open(str(R.string.title_devices, composer), composer);
        UserDto me = vm.resultState.getValue();
        // Keys 1 and 2 give the signed-in line its own group. When the user arrives, the line
        // appears without shifting the session rows after it.
        composer.startReplaceGroup(me != null ? 1 : 2);
        if (me != null) {
            text(StringResources.getString(R.string.account_signed_in, new Object[] {me.name, me.username}, composer), composer);
        }
        composer.endReplaceGroup();
        for (Object item : vm.itemsFlow.getValue()) {
            SessionDto session = (SessionDto) item;
            // current is a nullable Boolean. A null counts as another device, so that row gets an
            // end button.
            boolean current = Boolean.TRUE.equals(session.current);
            // The key combines both optional parts. For example, the current session with a
            // last-seen time gets 1 + 4 = 5, and another session without one gets 2. A row whose
            // shape changes is therefore replaced rather than patched.
            composer.startReplaceGroup((current ? 1 : 2) + (session.lastSeen != null ? 4 : 0));
            text(session.device + " (" + session.platform + ")" + (current ? " · " + str(R.string.session_current, composer) : ""), composer);
            if (session.lastSeen != null) {
                text(StringResources.getString(R.string.session_last_seen, new Object[] {session.lastSeen}, composer), composer);
            }
            if (!current) {
                Widgets.action(str(R.string.action_end_session, composer), () -> {
                    // endSession deletes the session on the backend and then reloads the list,
                    // whether or not the delete failed. The row disappears once the reload lands.
                    AccountTasksKt.endSession(vm, session.id);
                    return Unit.INSTANCE;
                }, true, composer);
            }
            composer.endReplaceGroup();
        }
        Components.buttons(Components.BACK, Components.NO_ROUTE, onRoute, composer);
        composer.endNode();
    }

    // Deleting asks once more; then the backend deletes the account and the app goes to login.
    public static void deleteAccount(PinViewModel vm, Function1 onRoute, Composer composer) {
        // The confirm step depends on asked. The first button only sets it, and only the second
        // button calls the backend.
        MutableState asked = JobScreens.state(Boolean.FALSE, composer);
        Components.open(str(R.string.title_delete_account, composer), composer);
        text(str(R.string.delete_account_text, composer), composer);
        boolean sure = (Boolean) asked.getValue();
        // The two steps use different group keys, so switching replaces the whole block.
        composer.startReplaceGroup(sure ? 1 : 2);
        if (sure) {
            text(str(R.string.delete_account_confirm, composer), composer);
            Widgets.action(str(R.string.action_confirm_delete, composer), () -> {
                // On success deleteAccount wipes local data and routes to login through onRoute.
                // On failure it shows the error and the screen stays.
                AccountTasksKt.deleteAccount(vm, onRoute);
                return Unit.INSTANCE;
            }, true, composer);
        } else {
            Widgets.action(str(R.string.action_delete_account, composer), () -> {
                asked.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }, true, composer);
        }
        composer.endReplaceGroup();
        Components.buttons(Components.BACK, Components.NO_ROUTE, onRoute, composer);
        composer.endNode();
    }

    /**
     * Text ids indexed by notifyCode. Index 0 is unused because code 0 shows no line, and help
     * checks bounds so a larger code also shows nothing. Every text gets the update's versionName,
     * or an empty string, as its format argument.
     */
    static final int[] NOTIFY = {0, R.string.update_checking, R.string.update_available, R.string.update_latest, R.string.update_store, R.string.update_failed};

    // A message to support, the update check (notify codes 1 to 5) and the settings (loaded on entering).
    public static void help(PinViewModel vm, Function1 onRoute, Composer composer) {
        if (entering(composer)) {
            // Fills settingsMap, which the settings part below reads.
            AccountTasksKt.loadSettings(vm);
        }
        MutableState message = JobScreens.state("", composer);
        MutableState sent = JobScreens.state(0, composer);
        Components.open(str(R.string.title_help, composer), composer);
        Widgets.field(str(R.string.help_hint, composer), message, composer);
        Widgets.action(str(R.string.action_send, composer), () -> {
            AccountTasksKt.sendSupport(vm, message, sent);
            return Unit.INSTANCE;
        }, !((String) message.getValue()).trim().isEmpty(), composer);
        int sentText = (Integer) sent.getValue();
        // sent holds a string resource id, 0 before any send. As the group key, it gives each
        // outcome text its own group.
        composer.startReplaceGroup(sentText);
        if (sentText != 0) {
            text(str(sentText, composer), composer);
        }
        composer.endReplaceGroup();

        Widgets.action(str(R.string.action_check_update, composer), () -> {
            vm.checkInstallSource(true);
            return Unit.INSTANCE;
        }, true, composer);
        int code = vm.notifyCode.getValue();
        MetaDto update = vm.updateInfo.getValue();
        // Read as a download percentage. A negative value shows the download button instead of a
        // progress line.
        int progress = vm.mediaDuration.getValue();
        // Example: code 2 with progress 40 gives key 2 * 2 + 1 = 5, and without a download it
        // gives 4. Switching between the button and the progress line therefore replaces the
        // group.
        composer.startReplaceGroup(code * 2 + (progress >= 0 ? 1 : 0));
        // Code 0 and codes from 6 up show no status line.
        if (code > 0 && code < NOTIFY.length) {
            text(StringResources.getString(NOTIFY[code], new Object[] {update != null ? update.versionName : ""}, composer), composer);
        }
        // Only code 2, whose text is update_available, with update info loaded offers the download
        // or its progress.
        if (code == 2 && update != null) {
            if (progress >= 0) {
                text(StringResources.getString(R.string.update_downloading, new Object[] {progress}, composer), composer);
            } else {
                Widgets.action(str(R.string.action_download, composer), () -> {
                    AccountTasksKt.downloadUpdate(vm, update);
                    return Unit.INSTANCE;
                }, true, composer);
            }
        }
        composer.endReplaceGroup();

        text(str(R.string.title_settings, composer), composer);
        for (Object value : vm.settingsMap.values()) {
            GroupDto group = (GroupDto) value;
            // Each group and each parameter gets its own replace group, keyed by the hash of the
            // group key and of the parameter type. Parameters of the same type in one group share
            // a key and are told apart by position.
            composer.startReplaceGroup(group.key.hashCode());
            text(group.title, composer);
            for (ParamDto param : group.params) {
                composer.startReplaceGroup(param.type.hashCode());
                setting(vm, group.key, param, composer);
                composer.endReplaceGroup();
            }
            composer.endReplaceGroup();
        }
        // Calls dispatchSetting for every parameter of every loaded group, edited or not. setting
        // itself only stores edits locally, with the last argument false.
        Widgets.action(str(R.string.action_save_settings, composer), () -> {
            for (Object value : vm.settingsMap.values()) {
                for (ParamDto param : ((GroupDto) value).params) {
                    vm.dispatchSetting(((GroupDto) value).key, param.key);
                }
            }
            return Unit.INSTANCE;
        }, true, composer);
        Components.buttons(Components.BACK, Components.NO_ROUTE, onRoute, composer);
        composer.endNode();
    }

    // One setting: a check box (bool), a button stepping through the choices (choice), or the
    // number with buttons a tenth of its range down and up (others). A change is kept, not yet sent.
    static void setting(PinViewModel vm, String group, ParamDto param, Composer composer) {
        // The value's type must match param.type. A bool is cast to Boolean and a number to
        // Double, so another type throws ClassCastException.
        Object value = vm.getSettingValue(group, param);
        if (param.type.equals("bool")) {
            Widgets.start(composer, CheckBox::new);
            Widgets.set(composer, param.label, Widgets.TEXT);
            Widgets.set(composer, value, (CheckBox box, Object checked) -> {
                // The listener is detached before setChecked, so setting the box from state is not
                // stored back as a user change. It is then attached again.
                box.setOnCheckedChangeListener(null);
                box.setChecked((Boolean) checked);
                box.setOnCheckedChangeListener((b, on) -> vm.storeSetting(group, param.key, on, false));
                return Unit.INSTANCE;
            });
            composer.endNode();
        } else if (param.type.equals("choice")) {
            List<ChoiceDto> choices = param.choices;
            int at = 0;
            while (at < choices.size() && !choices.get(at).value.equals(value)) {
                at++;
            }
            String shown = at < choices.size() ? choices.get(at).label : String.valueOf(value);
            // Steps cyclically. With three choices and the value at index 2, next is (2 + 1) % 3 =
            // 0, the first choice.
            String next = choices.get((at + 1) % choices.size()).value;
            Widgets.action(param.label + ": " + shown, () -> {
                vm.storeSetting(group, param.key, next, false);
                return Unit.INSTANCE;
            }, true, composer);
        } else {
            double number = (Double) value;
            // Example: min 0 and max 50 give a step of 5. Unless both bounds are set, the step is
            // 1.
            double step = param.min != null && param.max != null ? (param.max - param.min) / 10 : 1;
            // Shown rounded to two decimals, so 1.23456 shows as 1.23.
            text(param.label + ": " + Math.round(number * 100) / 100.0, composer);
            step(vm, group, param, "−", number - step, composer);
            step(vm, group, param, "+", number + step, composer);
        }
    }

    static void step(PinViewModel vm, String group, ParamDto param, String label, double to, Composer composer) {
        // The target is rounded the same way, so repeated steps do not build up float noise such
        // as 0.30000000000000004. The button is disabled when the rounded value leaves min..max,
        // and a missing bound leaves that side open.
        double value = Math.round(to * 100) / 100.0;
        boolean inRange = (param.min == null || value >= param.min) && (param.max == null || value <= param.max);
        Widgets.action(label, () -> {
            vm.storeSetting(group, param.key, value, false);
            return Unit.INSTANCE;
        }, inRange, composer);
    }
}
