// Stand-in for Compose UI's Modifier: the view properties a modifier chain sets (padding, size, semantics, click).
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function0;

public class UiModifier {
    public float padStart, padTop, padEnd, padBottom, minHeight = Float.NaN;
    public boolean fillWidth;
    public Map<Object, Object> semantics = new HashMap<>();

    UiModifier copy() {
        UiModifier m = new UiModifier();
        m.padStart = padStart; m.padTop = padTop; m.padEnd = padEnd; m.padBottom = padBottom;
        m.minHeight = minHeight; m.fillWidth = fillWidth;
        m.semantics = new HashMap<>(semantics);
        return m;
    }

    /**
     * Negative values are taken here and summed into the padding, whereas Compose's
     * Modifier.padding rejects negative padding with an IllegalArgumentException.
     */
    public UiModifier padding(float start, float top, float end, float bottom) {
        UiModifier m = copy();
        m.padStart += start; m.padTop += top; m.padEnd += end; m.padBottom += bottom;
        return m;
    }

    // Sets what the chain says on the view; the widget sets its own properties afterwards.
    public void applyTo(View v) {
        float d = v.getResources().getDisplayMetrics().density;
        v.setPaddingRelative((int) (padStart * d), (int) (padTop * d), (int) (padEnd * d), (int) (padBottom * d));
        v.setMinimumHeight(Float.isNaN(minHeight) ? 0 : (int) (minHeight * d));
        v.setLayoutParams(new LinearLayout.LayoutParams(fillWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        v.setContentDescription((CharSequence) semantics.get(Semantics.DESCRIPTION));
        v.setStateDescription((CharSequence) semantics.get(Semantics.STATE));
        v.setAccessibilityHeading(semantics.containsKey(Semantics.HEADING));
        v.setAccessibilityLiveRegion(semantics.containsKey(Semantics.LIVE) ? View.ACCESSIBILITY_LIVE_REGION_POLITE : View.ACCESSIBILITY_LIVE_REGION_NONE);
        LabeledAction click = (LabeledAction) semantics.get(ActionKeys.CLICK);
        if (click != null) v.setOnClickListener(x -> ((Function0) click.action).invoke());
    }
}
