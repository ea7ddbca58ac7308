package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import uz.ovozmix.app.R;

public final class ProgressScreens {
    // "main": the ways to text to speech, upload and the security settings.
    public static void progressScreen(PinViewModel vm, Function0 onTts, Function0 onUpload, Function0 onSecurity, Composer composer, int changed) {
        Components.open(StringResources.getString(R.string.title_main, composer), composer);
        Widgets.action(StringResources.getString(R.string.title_tts, composer), onTts, true, composer);
        Widgets.action(StringResources.getString(R.string.title_upload, composer), onUpload, true, composer);
        Widgets.action(StringResources.getString(R.string.title_security, composer), onSecurity, true, composer);
        composer.endNode();
    }
}
