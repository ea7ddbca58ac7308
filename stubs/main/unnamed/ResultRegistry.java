// Stands in for androidx.activity.result.ActivityResultRegistry (no caller launches anything for a result).
package unnamed;

public final class ResultRegistry {
}
