/*
 * Tracks a slider's value together with the thumb's position along its track. Dragging moves the
 * position, snaps it against the tick fractions between bounds inset by half a thumb, and maps it
 * back into valueRange; the new value goes to onValueChange when set, otherwise through snapValue.
 * getFraction reports rawValue as a 0 to 1 share of the range.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

public final class SliderState {
    public Function1 onValueChange;
    public boolean dragging;
    public final y42 thumbWidth;
    public final y42 thumbHeight;
    public final MutableState isPressed;
    public final ia2 dragHandler;
    public final x42 animatedValue;
    public final x42 animatedOffset;
    public final SliderDragScope dragger;
    public final MutatorMutex mutatorMutex;
    public Function0 onValueChangeFinished;
    public final y42 trackWidth;
    public final y42 trackHeight;
    /**
     * Empty when steps is 0; otherwise steps + 2 evenly spaced fractions from 0 to 1.
     */
    public final float[] tickFractions;
    public final Orientation orientation;
    public final boolean snapToSteps;
    public final x42 rawValue;
    public final int steps;
    public final xy valueRange;

    public SliderState(float initialValue, int steps, Function0 onValueChangeFinished, xy valueRange) {
        float[] ticks;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.valueRange = valueRange;
        this.rawValue = new x42(initialValue);
        this.snapToSteps = true;
        if (steps == 0) {
            ticks = new float[0];
        } else {
            // e.g. steps 3 gives 5 ticks over 4 divisions: 0, 0.25, 0.5, 0.75, 1.
            ticks = new float[steps + 2];
            int divisions = steps + 1;
            for (int index = 0; index < ticks.length; index++) {
                ticks[index] = (float) index / divisions;
            }
        }
        this.tickFractions = ticks;
        this.trackWidth = new y42(0);
        this.trackHeight = new y42(0);
        this.thumbWidth = new y42(0);
        this.thumbHeight = new y42(0);
        this.orientation = Orientation.Horizontal;
        this.isPressed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
        this.dragHandler = new ia2(this, (byte) 12);
        xy range = this.valueRange;
        float start = range.a;
        float fraction = range.b - start;
        // A zero-width range yields fraction 0 instead of dividing by zero.
        fraction = fraction == 0.0f ? 0.0f : (initialValue - start) / fraction;
        // Interpolating between 0 and 0 gives 0 for any fraction, so the thumb position starts at
        // 0.
        this.animatedValue = new x42(MathHelpersKt.lerp(0.0f, 0.0f, RangesKt.coerceIn(fraction, 0.0f, 1.0f)));
        this.animatedOffset = new x42(0.0f);
        this.dragger = new SliderDragScope(this);
        this.mutatorMutex = new MutatorMutex();
    }

    public final void dragBy(float delta) {
        float max;
        float min;
        if (this.orientation == Orientation.Vertical) {
            max = Math.max(this.trackHeight.g() - (this.thumbHeight.g() / 2.0f), 0.0f);
            min = Math.min(this.thumbHeight.g() / 2.0f, max);
        } else {
            // Bounds keep the thumb's centre inside the track: track 200 and thumb 20 give min 10
            // and max 190, while a track shorter than half a thumb gives 0 for both.
            max = Math.max(this.trackWidth.g() - (this.thumbWidth.g() / 2.0f), 0.0f);
            min = Math.min(this.thumbWidth.g() / 2.0f, max);
        }
        x42 position = this.animatedValue;
        // The sum of the position, delta and the pending animatedOffset is handed to h, and the
        // offset is then given 0, so it counts in one drag only.
        position.h((position.g() + delta) + this.animatedOffset.g());
        this.animatedOffset.h(0.0f);
        float snapped = mt2.e(this.animatedValue.g(), this.tickFractions, min, max);
        xy range = this.valueRange;
        float start = range.a;
        float end = range.b;
        float span = max - min;
        float fraction = snapped - min;
        // With equal bounds the fraction is 0, so the value goes to the range start.
        if (span == 0.0f) {
            fraction = 0.0f;
        } else {
            fraction /= span;
        }
        // e.g. snapped 100 with bounds 10 and 190 gives 90/180 = 0.5, which maps into range 0..10
        // as 5.
        float newValue = MathHelpersKt.lerp(start, end, RangesKt.coerceIn(fraction, 0.0f, 1.0f));
        // An unchanged value returns early, so neither the callback nor snapValue runs.
        if (newValue == this.rawValue.g()) {
            return;
        }
        Function1 callback = this.onValueChange;
        if (callback != null) {
            callback.invoke(newValue);
        } else {
            snapValue(newValue);
        }
    }

    public final float getFraction() {
        xy range = this.valueRange;
        float start = range.a;
        float end = range.b;
        // coerceIn throws IllegalArgumentException when range.a exceeds range.b; e.g. range 0..10
        // and raw 12 clamp to 10 and return 1.
        float clamped = RangesKt.coerceIn(this.rawValue.g(), start, end);
        float span = end - start;
        if (span == 0.0f) {
            return RangesKt.coerceIn(0.0f, 0.0f, 1.0f);
        }
        return RangesKt.coerceIn((clamped - start) / span, 0.0f, 1.0f);
    }

    public final void snapValue(float f) {
        // snapToSteps is final and set true in the constructor, so this branch always runs.
        if (this.snapToSteps) {
            xy range = this.valueRange;
            float start = range.a;
            // Clamps into the range before handing it to mt2.e with the range ends as bounds.
            f = mt2.e(RangesKt.coerceIn(f, start, range.b), this.tickFractions, start, range.b);
        }
        this.rawValue.h(f);
    }
}
