package app.classwork.list;

import app.callbacks.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Classwork List Status Continuation
public final class StatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector owner;
    /**
     * The owner is re-entered through emit() when this frame resumes.
     */
    public StatusContinuation(final MappingCollector gravity, final Continuation cont) {
        super(cont);
        this.owner = gravity;
    }

    @Override
    public Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit tells emit() that it is being resumed instead of called fresh.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
