// Stands in for PressInteraction.Press: a press has started.
package unnamed;

public final class TextValue implements TextChange {
}
