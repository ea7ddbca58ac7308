// Stands in for androidx.activity's ActivityResultRegistryOwner: launches a request (key, input) and hands the result to onResult.
package unnamed;

import kotlin.jvm.functions.Function1;

public interface PickerHost {
    void request(String key, String input, Function1 onResult);
}
