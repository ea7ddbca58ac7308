// Stands in for SliderState's drag scope (renamed nt2): each drag delta moves the slider.
package unnamed;

public final class nt2 implements DragScope {
    public final SliderState slider;

    public nt2(SliderState slider) {
        this.slider = slider;
    }

    @Override
    public final void dragBy(float pixels) {
        slider.dragBy(pixels);
    }
}
