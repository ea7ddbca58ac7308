// Stands in for Compose Foundation's Interaction: one event of an interaction source.
package unnamed;

public interface TextChange {
}
