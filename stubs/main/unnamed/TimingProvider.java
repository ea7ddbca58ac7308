// Stands in for the time source a media3 settings holder is built with.
package unnamed;

public interface TimingProvider {
}
