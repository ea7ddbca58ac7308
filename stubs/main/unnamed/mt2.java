// Stands in for Compose Material's Slider and its tick snapping.
package unnamed;

import android.widget.ProgressBar;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class mt2 {
    static final Function2<ProgressBar, Integer, Unit> PROGRESS = (v, p) -> {
        v.setProgress(p);
        return Unit.INSTANCE;
    };

    /** Snaps value to the nearest tick between min and max; no ticks keep it. */
    public static float e(float value, float[] tickFractions, float min, float max) {
        float best = value;
        float bestDistance = Float.MAX_VALUE;
        for (float fraction : tickFractions) {
            float tick = MathHelpersKt.lerp(min, max, fraction);
            float distance = Math.abs(tick - value);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = tick;
            }
        }
        return best;
    }

    /** Slider, shown as a horizontal ProgressBar holding value (0..1) in thousandths. */
    public static void a(float value, Object onValueChange, Object modifier, boolean enabled, Object valueRange, int steps, Object onValueChangeFinished, Object colors, Object interactionSource, Composer composer, int changed, int defaults) {
        Widgets.start(composer, c -> {
            ProgressBar bar = new ProgressBar(c, null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(1000);
            return bar;
        });
        if (modifier != null) {
            Widgets.set(composer, (UiModifier) modifier, Widgets.MODIFIER);
        }
        Widgets.set(composer, (int) (value * 1000), PROGRESS);
        composer.endNode();
    }
}
