package unnamed;

import android.net.Uri;
import androidx.compose.runtime.Composer;
import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import uz.ovozmix.app.R;

public final class ProgressScreens {
    // "main": the user's jobs (followed while the screen shows), the status message, the ways to text to speech, upload and the
    // security settings, and the loaded menu (refreshed with the account and payments when the screen shows).
    public static void progressScreen(PinViewModel vm, Function0 onTts, Function0 onUpload, Function0 onSecurity, Composer composer, int changed) {
        AppNavController nav = ((IndexedValueLambda) onTts).nav;
        // Until the PIN is entered (or when signed out) the lock shows instead.
        if (PinScreens.lock(vm, nav, composer)) return;
        JobScreens.effect(vm, nav, new JobsWatch(vm), composer);
        JobScreens.effect(vm, vm, (scope, continuation) -> {
            vm.refreshAll();
            return Unit.INSTANCE;
        }, composer);
        Components.open(StringResources.getString(R.string.title_main, composer), composer);
        JobScreens.status(vm, composer);
        new ProfileSectionContent(vm, vm.messageState.getValue(), true, "main", onUpload).invoke(JobScreens.SECTION, composer, 0);
        Widgets.action(StringResources.getString(R.string.title_tts, composer), onTts, true, composer);
        Widgets.action(StringResources.getString(R.string.title_upload, composer), onUpload, true, composer);
        Widgets.action(StringResources.getString(R.string.title_security, composer), onSecurity, true, composer);
        // A menu item not enabled opens "soon", a pro item "locked" while the account is not pro, any other its key's route.
        IndexedLambda onRoute = new IndexedLambda(nav, (byte) 9);
        MenuResponse menu = (MenuResponse) vm.selectedItem.getValue();
        UserDto me = vm.resultState.getValue();
        for (MenuItemDto item : menu != null && menu.items != null ? menu.items : Collections.<MenuItemDto>emptyList()) {
            String route = !Boolean.TRUE.equals(item.enabled) ? "soon/" + Uri.encode(item.title)
                    : Boolean.TRUE.equals(item.pro) && (me == null || !Boolean.TRUE.equals(me.pro)) ? "locked/" + Uri.encode(item.title) : item.key;
            composer.startMovableGroup(-611482012, item.key);
            Widgets.action(item.title, () -> onRoute.invoke(route), true, composer);
            composer.endMovableGroup();
        }
        JobScreens.jobRows(vm, onRoute, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
