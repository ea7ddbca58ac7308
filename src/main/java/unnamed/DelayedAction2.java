package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

/**
 * One action with four bodies chosen by kind. The four Object fields mean different things for
 * each kind.
 */
public final class DelayedAction2 implements Action {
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
        KotlinUnit unit = KotlinUnit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        Object source = this.source;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                ((Presenter) owner).present((Action) source, (PresentOptions) target, (PresentContent) payload);
                break;
            case 1:
                PinViewModel pinViewModel = (PinViewModel) owner;
                MutableStateValue titleState = (MutableStateValue) source;
                MutableStateValue primaryUriState = (MutableStateValue) target;
                MutableStateValue extraUriState = (MutableStateValue) payload;
                String title = (String) titleState.getValue();
                Uri primaryUri = (Uri) primaryUriState.getValue();
                Uri extraUri = (Uri) extraUriState.getValue();
                // The title must be non-null; getClass throws NullPointerException otherwise.
                title.getClass();
                // Does nothing while an upload is already in progress.
                if (!((Boolean) pinViewModel.uploadProgress.getValue()).booleanValue()) {
                    // A blank title or a missing primary URI sets countdown 9 instead of starting
                    // an upload.
                    if (TextChecks.isBlank(title) || primaryUri == null) {
                        pinViewModel.setCountdown(9);
                        break;
                    } else {
                        ContentResolver contentResolver = pinViewModel.context.getContentResolver();
                        // Both sizes are read before launching, and extraUri may still be null at
                        // this point.
                        long primarySize = PinViewModel.querySize(contentResolver, primaryUri);
                        long extraSize = PinViewModel.querySize(contentResolver, extraUri);
                        ScopeUtils.launch(Widgets.scopeOf(pinViewModel), null, new UploadTask(pinViewModel, contentResolver, title, primaryUri, primarySize, extraUri, extraSize, null), 3);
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
                // With no picker host reachable from the context, the request is dropped silently.
                if (host != null) {
                    ComposeHelpers.launchRequest(host, firstArg, secondArg, new PinCallback(requestViewModel, (byte) 6));
                    break;
                }
                break;
            default:
                PinViewModel stepViewModel = (PinViewModel) owner;
                String stepKey = (String) source;
                String stepValue = (String) target;
                ((MutableStateValue) payload).setValue(null);
                // stepValue must be non-null; getClass throws NullPointerException otherwise.
                stepValue.getClass();
                ScopeUtils.launch(Widgets.scopeOf(stepViewModel), null, new ResumableStep(stepViewModel, stepKey, stepValue, null, (byte) 4), 3);
                break;
        }
        return unit;
    }
}
