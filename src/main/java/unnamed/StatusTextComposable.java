/*
 * Composable row content that shows which file the user picked. It reads the Uri from uriState,
 * asks for its display name, and shows a selected string holding that name, or a choose prompt
 * when no name comes back. Variant 0 uses the upload_file strings and any other variant the
 * upload_extra strings; the two arms are otherwise identical.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import uz.ovozmix.app.R;

public final class StatusTextComposable implements Function3 {
    public final byte variant;
    public final Context context;
    public final MutableState uriState;

    public StatusTextComposable(MutableState uriState, Context context, byte b) {
        this.variant = b;
        this.uriState = uriState;
        this.context = context;
    }

    /**
     * Reading uriState during composition ties this content to that state, so a new Uri recomposes
     * it.
     */
    private final Unit invoke(RowScope scope, Composer composer, Integer changed) {
        String text = null;
        switch (this.variant) {
            case 0:
                // When shouldExecute returns false, the body is skipped with skipToGroupEnd and
                // the earlier output is kept.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    String fileName = UriUtils.getDisplayName(this.context, (Uri) this.uriState.getValue());
                    if (fileName != null) {
                        // Each branch opens a replace group with its own key and closes it right
                        // after, so start and end calls stay balanced whichever branch runs.
                        composer.startReplaceGroup(-1733914883);
                        text = StringResources.getString(R.string.upload_file_selected, new Object[]{fileName}, composer);
                    } else {
                        composer.startReplaceGroup(-1733914884);
                    }
                    composer.endReplaceGroup();
                    // A null text here means no display name was found, so the fallback prompt is
                    // loaded in its own keyed group.
                    if (text != null) {
                        composer.startReplaceGroup(-887217059);
                    } else {
                        composer.startReplaceGroup(-887214889);
                        text = StringResources.getString(R.string.upload_file_choose, composer);
                    }
                    composer.endReplaceGroup();
                    TextComponent.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Any variant other than 0 lands here.
            default:
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    String fileName = UriUtils.getDisplayName(this.context, (Uri) this.uriState.getValue());
                    if (fileName != null) {
                        composer.startReplaceGroup(1247744114);
                        text = StringResources.getString(R.string.upload_extra_selected, new Object[]{fileName}, composer);
                    } else {
                        composer.startReplaceGroup(1247744113);
                    }
                    composer.endReplaceGroup();
                    if (text != null) {
                        composer.startReplaceGroup(2118459404);
                    } else {
                        composer.startReplaceGroup(2118461698);
                        text = StringResources.getString(R.string.upload_extra_choose, composer);
                    }
                    composer.endReplaceGroup();
                    TextComponent.text(text, null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        return this.invoke((RowScope) scope, (Composer) composer, (Integer) changed);
    }
}
