package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Lambdas of the player section that capture nothing.
public final class PlayerLambdas {
    // Semantics of the position line: changes are announced.
    public static final Function1 LIVE_SEMANTICS = scope -> {
        ((SemanticsScope) scope).set(Semantics.LIVE, Boolean.TRUE);
        return Unit.INSTANCE;
    };
    // Formats a position in milliseconds as m:ss.
    public static final Function1 TIME_FORMAT = ms -> {
        long s = (Long) ms / 1000L;
        return s / 60 + ":" + (s % 60 < 10 ? "0" : "") + s % 60;
    };
}
