// Stands in for media3 DrmSessionEventListener (the collector takes no protection callback here).
package unnamed;

public interface ProtectionListener {
}
