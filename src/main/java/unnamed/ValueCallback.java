package unnamed;

public final class ValueCallback implements InteractionHub {
    public final SharedEventFlow events;

    public ValueCallback() {
        // One buffered slot dropping the oldest, so post never waits; a burst keeps only the
        // latest change.
        this.events = FocusUtils.createEventFlow(1, OverflowPolicy.DROP_OLDEST);
    }

    @Override
    public final Player getEvents() {
        return this.events;
    }

    public final Object emit(final TextChange textChange, final SuspendContinuation continuation) {
        final Object result = this.events.emit(textChange, continuation);
        // Pass the suspension marker through so the caller suspends; otherwise emission finished.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return KotlinUnit.INSTANCE;
    }

    public final void post(final TextChange textChange) {
        this.events.tryEmit(textChange);
    }
}
