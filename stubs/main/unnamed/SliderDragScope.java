// Stands in for SliderState's drag scope: each drag delta moves the slider.
package unnamed;

public final class SliderDragScope implements DragScope {
    public final SliderState slider;

    public SliderDragScope(SliderState slider) {
        this.slider = slider;
    }

    @Override
    public final void dragBy(float pixels) {
        slider.dragBy(pixels);
    }
}
