// Stand-in for Compose UI helpers: launching an activity-result request through the host.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ComposeHelpers {
    public static void launchRequest(PickerHost host, String key, String input, Function1 onResult) {
        host.request(key, input, onResult);
    }
}
