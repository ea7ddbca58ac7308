// Stand-in for androidx.navigation's NavBackStackEntry: the destination shown and its arguments.
package unnamed;

import android.os.Bundle;

public class ResumableStepArgs {
    public final Destination destination;
    private final Bundle arguments;

    public ResumableStepArgs(Destination destination, Bundle arguments) {
        this.destination = destination;
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }
}
