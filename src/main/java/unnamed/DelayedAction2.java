/*
 * Packs four different deferred actions into one Function0, chosen by the kind byte and run when
 * invoke is called. The four untyped references are cast differently in each branch, so a caller
 * must pass the objects that match the kind it picks. Kind 0 forwards to a Presenter. Kind 1
 * checks the upload form state and starts an upload. Kind 2 starts a request through a host found
 * from a Context. Any other kind clears a state and launches a resumable step. Every branch
 * returns Unit.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class DelayedAction2 implements Function0 {
    /**
     * Selects the branch in invoke; values other than 0, 1 and 2 all take the default branch.
     */
    public final byte kind;
    public final Object owner;
    public final Object source;
    public final Object target;
    public final Object payload;

    public DelayedAction2(Object owner, Object source, Object target, Object payload, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        Object source = this.source;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((Presenter) owner).present((Function0) source, (PresentOptions) target, (PresentContent) payload);
                break;
            case 1:
                PinViewModel pinViewModel = (PinViewModel) owner;
                MutableState titleState = (MutableState) source;
                MutableState primaryUriState = (MutableState) target;
                MutableState extraUriState = (MutableState) payload;
                String title = (String) titleState.getValue();
                Uri primaryUri = (Uri) primaryUriState.getValue();
                Uri extraUri = (Uri) extraUriState.getValue();
                // A null title throws NullPointerException here, before the blank check runs.
                title.getClass();
                // Nothing happens while an upload is already in progress.
                if (!((Boolean) pinViewModel.uploadProgress.getValue()).booleanValue()) {
                    // A blank title such as "  ", or no primary Uri, calls setCountdown(9) and
                    // starts no upload.
                    if (StringsKt.isBlank(title) || primaryUri == null) {
                        pinViewModel.setCountdown(9);
                        break;
                    } else {
                        ContentResolver contentResolver = pinViewModel.context.getContentResolver();
                        // Both sizes are queried on the calling thread before the coroutine is
                        // launched, and they are passed to UploadTask together with the Uris.
                        long primarySize = PinViewModel.querySize(contentResolver, primaryUri);
                        long extraSize = PinViewModel.querySize(contentResolver, extraUri);
                        // The upload runs in the view model's viewModelScope, so it is cancelled
                        // when that ViewModel is cleared.
                        ScopeUtils.launch(ViewModelKt.getViewModelScope(pinViewModel), null, new UploadTask(pinViewModel, contentResolver, title, primaryUri, primarySize, extraUri, extraSize, null), 3);
                        break;
                    }
                }
                break;
            case 2:
                Context context = (Context) owner;
                String firstArg = (String) source;
                String secondArg = (String) target;
                PinViewModel requestViewModel = (PinViewModel) payload;
                PickerHost host = ScopeUtils.findHost(context);
                // When no host is found from the Context, no request is made.
                if (host != null) {
                    ComposeHelpers.launchRequest(host, firstArg, secondArg, new PinCallback(requestViewModel, (byte) 6));
                    break;
                }
                break;
            default:
                PinViewModel stepViewModel = (PinViewModel) owner;
                String stepKey = (String) source;
                String stepValue = (String) target;
                ((MutableState) payload).setValue(null);
                stepValue.getClass();
                ScopeUtils.launch(ViewModelKt.getViewModelScope(stepViewModel), null, new ResumableStep(stepViewModel, stepKey, stepValue, null, (byte) 4), 3);
                break;
        }
        return unit;
    }
}
