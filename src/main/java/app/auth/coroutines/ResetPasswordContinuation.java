package app.auth.coroutines;

import app.callbacks.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Resume state for a suspended emit on the repository.
 */
public final class ResetPasswordContinuation extends ContinuationImpl {
    public final MappingCollector repository;
    public Object result;
    public int label;

    public ResetPasswordContinuation(MappingCollector repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit this is a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return repository.emit(null, this);
    }
}
