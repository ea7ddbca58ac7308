/*
 * Builds the search and upload screens as composables writing straight to the Composer, plus the
 * status lines both show under their actions. Search takes its query from vm.query and lists
 * vm.searchResults; each result is a button that launches a send of that item in the view model
 * scope. Upload keeps the main picked file in vm.pendingUri, an extra one in a remembered state
 * and the title in vm.searchQuery. Every picker and action there is disabled while an upload or
 * load runs. status turns vm.countdown and vm.messageState into text lines.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import uz.ovozmix.app.R;

public final class Animations {
    // "search".
    // A query of two or more characters lists the results; tapping one sends it ("title - subtitle").
    public static void searchScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        Components.open(StringResources.getString(R.string.title_search, composer), composer);
        Widgets.field(StringResources.getString(R.string.hint_search, composer), vm.query, composer);
        Widgets.action(StringResources.getString(R.string.action_find, composer), () -> {
            vm.searchItems(1);
            return Unit.INSTANCE;
        }, !vm.pinLengthState.getValue(), composer);
        status(vm, composer);
        // A fixed key wraps the results, so a changing number of result buttons does not disturb
        // the nodes around them.
        composer.startReplaceGroup(-1597000003);
        for (Object o : vm.searchResults.getValue()) {
            SearchItem item = (SearchItem) o;
            // A blank subtitle shows the title alone. Otherwise title Song with subtitle Artist
            // shows as Song - Artist.
            Widgets.action(item.subtitle.isBlank() ? item.title : item.title + " - " + item.subtitle, () -> {
                ScopeUtils.launch(ViewModelKt.getViewModelScope(vm), null, new SendTask(vm, item), 3);
                return Unit.INSTANCE;
            }, true, composer);
        }
        composer.endReplaceGroup();
        Components.buttons(Components.BACK, Components.NO_ROUTE, onRoute, composer);
        composer.endNode();
    }

    // "upload".
    // The picked file (and an optional extra one), a title, then upload; or import the file as audio under that title; or search instead.
    public static void uploadScreen(PinViewModel vm, Function1 onRoute, Composer composer, int changed) {
        Context context = composer.consume(HostLocals.CONTEXT);
        // The extra file's URI lives in this composition slot. The slot is created once as a null
        // state and stays null until the extra picker returns a URI.
        Object extra = composer.rememberedValue();
        if (extra == Composer.Companion.getEmpty()) {
            extra = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(extra);
        }
        MutableState extraUri = (MutableState) extra;
        // idle gates every picker and action, so nothing new starts while an upload or a load is
        // running.
        boolean idle = !vm.uploadProgress.getValue() && !vm.loading.getValue();
        Components.open(StringResources.getString(R.string.title_upload, composer), composer);
        Widgets.button(new DelayedAction2(context, "upload", "audio/*", vm, (byte) 2), ModifierRoot.INSTANCE, idle, null, null, null, null, null, new StatusTextComposable(vm.pendingUri, context, (byte) 0), composer, 0, 0);
        Widgets.button(() -> {
            PickerHost host = ScopeUtils.findHost(context);
            if (host != null) ComposeHelpers.launchRequest(host, "upload_extra", "audio/*", uri -> {
                // A cancelled picker gives null, which keeps any earlier extra choice.
                if (uri != null) extraUri.setValue(uri);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, ModifierRoot.INSTANCE, idle, null, null, null, null, null, new StatusTextComposable(extraUri, context, (byte) 1), composer, 0, 0);
        Widgets.field(StringResources.getString(R.string.hint_title, composer), vm.searchQuery, composer);
        Widgets.action(StringResources.getString(R.string.action_upload, composer), new DelayedAction2(vm, vm.searchQuery, vm.pendingUri, extraUri, (byte) 1), idle, composer);
        Widgets.action(StringResources.getString(R.string.action_import, composer), () -> {
            PickerHost host = ScopeUtils.findHost(context);
            // The import is passed the saved lang preference, falling back to the device's
            // language when none is saved.
            String lang = vm.app.getAppComponent().settings.prefs.getString("lang", Locale.getDefault().getLanguage());
            if (host != null) ComposeHelpers.launchRequest(host, "import", "audio/*", new ObserveFieldsLambda(vm, lang, (byte) 14));
            return Unit.INSTANCE;
        }, idle, composer);
        status(vm, composer);
        // The route array runs parallel to the labels: search goes to "search", and back has no
        // route string.
        Components.buttons(new int[] {R.string.title_search, R.string.action_back}, new String[] {"search", null}, onRoute, composer);
        composer.endNode();
    }

    // Countdown statuses of a send or upload request (0, unauthorized, shows the login error elsewhere), then the message.
    static void status(PinViewModel vm, Composer composer) {
        int code = vm.countdown.getValue();
        // Indexed by the countdown code. Zero entries (0, 1, 7, 8) show no line, and codes outside
        // 1 to 9 show nothing. For example, code 5 shows status_sent and 9 shows msg_need_title.
        int[] texts = {0, 0, R.string.msg_network, R.string.msg_pro_required, R.string.msg_failed, R.string.status_sent, R.string.msg_rate_limited, 0, 0, R.string.msg_need_title};
        // Each optional line sits in its own group, so showing or hiding it keeps the nodes after it.
        composer.startReplaceGroup(-1597000001);
        if (code > 0 && code < texts.length && texts[code] != 0) TextComponent.text(StringResources.getString(texts[code], composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        composer.endReplaceGroup();
        UiMessage message = vm.messageState.getValue();
        composer.startReplaceGroup(-1597000002);
        // The view model's message, if any, follows as a second line, formatted by
        // ResultUtils.statusText.
        if (message != null) TextComponent.text(ResultUtils.statusText(message, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        composer.endReplaceGroup();
    }
}
