// Stands in for the media3 analytics event lambdas: an event with its kind or arguments, handed to each listener (a Function1).
package unnamed;

import kotlin.jvm.functions.Function1;

public class BasicEventTask implements EventCallback {
    // The event's kind byte or its payload (stamp first), as the caller gave them.
    public final Object[] args;

    public BasicEventTask(Object... args) {
        this.args = args;
    }

    public void invoke(Object listener) {
        ((Function1) listener).invoke(this);
    }
}
