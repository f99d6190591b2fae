/*
 * Resumes MappingCollector.emit after a suspension by storing the outcome in result and calling
 * emit again with itself.
 */
package app.documents.binding2;

import app.callbacks.MappingCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object result;
    public final MappingCollector owner;
    public int state;

    public OwnerContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.owner = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        // null fills emit's first argument on re-entry; the sign bit just set on state marks the
        // resumption.
        return this.owner.emit(null, this);
    }
}
