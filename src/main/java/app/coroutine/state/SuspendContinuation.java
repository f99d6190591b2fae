package app.coroutine.state;

import app.callbacks.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Continuation of a suspending call on {@link MappingCollector}. */
public final class SuspendContinuation extends ContinuationImpl {

    public final MappingCollector owner;
    public Object result;
    /**
     * Only the sign bit is set here; other bits are left as they are.
     */
    public int resultFlags;

    public SuspendContinuation(final MappingCollector collector, final Continuation continuation) {
        super(continuation);
        owner = collector;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks a resumed call.
        resultFlags |= Integer.MIN_VALUE;
        // Re-enters emit with a null first argument, so emit has to take its state from this
        // continuation.
        return owner.emit(null, this);
    }
}
