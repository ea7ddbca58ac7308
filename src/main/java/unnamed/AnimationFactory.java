/*
 * Contract for building one view's AnimationHandle from direction, delay, alpha range, easing
 * curve and intensity, with an enabled check.
 */
package unnamed;

import android.view.View;

public interface AnimationFactory {
    boolean isEnabled();

    AnimationHandle createAnimation(
            View view,
            boolean fromAbove,
            long delay,
            float fromAlpha,
            float toAlpha,
            boolean isLast,
            EasingCurve interpolator,
            float intensity);
}
