package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import uz.ovozmix.app.R;

public final class ProgressScreens {
    // "main": the user's jobs (followed while the screen shows), the status message and the ways to text to speech, upload and the security settings.
    public static void progressScreen(PinViewModel vm, Function0 onTts, Function0 onUpload, Function0 onSecurity, Composer composer, int changed) {
        AppNavController nav = ((IndexedValueLambda) onTts).nav;
        // Until the PIN is entered (or when signed out) the lock shows instead.
        if (PinScreens.lock(vm, nav, composer)) return;
        JobScreens.effect(vm, nav, new JobsWatch(vm), composer);
        Components.open(StringResources.getString(R.string.title_main, composer), composer);
        JobScreens.status(vm, composer);
        new ProfileSectionContent(vm, vm.messageState.getValue(), true, "main", onUpload).invoke(JobScreens.SECTION, composer, 0);
        Widgets.action(StringResources.getString(R.string.title_tts, composer), onTts, true, composer);
        Widgets.action(StringResources.getString(R.string.title_upload, composer), onUpload, true, composer);
        Widgets.action(StringResources.getString(R.string.title_security, composer), onSecurity, true, composer);
        JobScreens.jobRows(vm, new IndexedLambda(nav, (byte) 9), composer);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
