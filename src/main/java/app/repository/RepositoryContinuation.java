/*
 * Keeps resume state for a suspended load on a ScoresPagingSource. On resume it records the
 * result, sets the sign bit of label to mark the call as a resume, and calls load again with null
 * and itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public final ScoresPagingSource owner;
    public Object result;
    public int label;

    public RepositoryContinuation(ScoresPagingSource scoresPagingSource, Continuation continuation) {
        super(continuation);
        this.owner = scoresPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
