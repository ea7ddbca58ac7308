/*
 * Holds one composable lambda, built once when the class loads, that ignores its scope and renders
 * the action_choose_track string as plain text through TextComponent.text with no style argument.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import uz.ovozmix.app.R;

// Button contents that capture nothing, made once.
public final class ButtonContents {
    public static final ComposableLambda SECONDARY_LABEL = ComposableLambdaKt.composableLambdaInstance(-1130436620, false, (Function3<Object, Composer, Integer, Unit>) (scope, composer, changed) -> {
        TextComponent.text(StringResources.getString(R.string.action_choose_track, composer), null, 0L, 0L, 0L, 0L, 0, false, 0, 0, null, composer, 0, 131070);
        return Unit.INSTANCE;
    });
}
