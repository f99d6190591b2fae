/*
 * Paused-call state for TransformingFlow.process. invokeSuspend stores the value the coroutine
 * resumes with, marks flags as resuming and passes this object back into process.
 */
package app.settings;

import app.flow.TransformingFlow;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositorySaveContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final app.flow.TransformingFlow repository;

    public RepositorySaveContinuation(TransformingFlow transformingFlow, Continuation continuation) {
        super(continuation);
        this.repository = transformingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        // Nothing but result and flags is handed on here; the first argument is null.
        return this.repository.process(null, this);
    }
}
