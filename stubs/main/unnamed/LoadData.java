// Stands in for media3 MediaLoadData (the data a load delivers).
package unnamed;

public final class LoadData {
}
