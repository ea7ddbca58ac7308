// Stands in for a chart's draw settings: the style its path is drawn with (Fill or StrokeStyle).
package unnamed;

public final class ChartData {
    public final Object style;

    public ChartData(Object style) {
        this.style = style;
    }
}
