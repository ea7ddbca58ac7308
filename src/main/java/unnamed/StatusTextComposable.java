package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Composable that shows a status line for the file at uriState; variant 0 and any other variant
 * use different string resources.
 */
public final class StatusTextComposable implements Function3 {
    public final byte variant;
    public final Context context;
    public final tu1 uriState;

    public StatusTextComposable(tu1 uriState, Context context, byte b) {
        this.variant = b;
        this.uriState = uriState;
        this.context = context;
    }

    private final Unit invoke(wi2 scope, ix0 composer, Integer changed) {
        String text = null;
        switch (this.variant) {
            case 0:
                // The body runs unless composer.O allows skipping, in which case only composer.R
                // is called.
                if (composer.O(changed & 1, (changed & 17) != 16)) {
                    // The URI state is read on every run, so a changed URI updates the text.
                    String fileName = UriUtils.getDisplayName(this.context, (Uri) this.uriState.getValue());
                    if (fileName != null) {
                        // Each W call is closed by the q(false) after its branch; both branches
                        // use distinct keys.
                        composer.W(-1733914883);
                        text = wf0.P(2131624335, new Object[]{fileName}, composer);
                    } else {
                        composer.W(-1733914884);
                    }
                    composer.q(false);
                    // Text stays null only when no display name was found; then the fallback
                    // resource is used.
                    if (text != null) {
                        composer.W(-887217059);
                    } else {
                        composer.W(-887214889);
                        text = wf0.O(2131624334, composer);
                    }
                    composer.q(false);
                    d53.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            // Every variant other than 0 takes this branch.
            default:
                if (composer.O(changed & 1, (changed & 17) != 16)) {
                    String fileName = UriUtils.getDisplayName(this.context, (Uri) this.uriState.getValue());
                    if (fileName != null) {
                        composer.W(1247744114);
                        text = wf0.P(2131624329, new Object[]{fileName}, composer);
                    } else {
                        composer.W(1247744113);
                    }
                    composer.q(false);
                    if (text != null) {
                        composer.W(2118459404);
                    } else {
                        composer.W(2118461698);
                        text = wf0.O(2131624333, composer);
                    }
                    composer.q(false);
                    d53.b(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return this.invoke((wi2) scope, (ix0) composer, (Integer) changed);
    }
}
