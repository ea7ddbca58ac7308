// Stands in for media3 TrueHdSampleRechunker (renamed).
package unnamed;

public final class w93 {
}
