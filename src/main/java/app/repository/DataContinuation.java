/*
 * Keeps resume state for a suspended collect on a ScoresCollector. On resume it stores the result,
 * sets the sign bit of label, and calls collect again with itself.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DataContinuation extends ContinuationImpl {
    public final ScoresCollector source;
    public Object result;
    public int label;

    public DataContinuation(ScoresCollector scoresCollector, Continuation continuation) {
        super(continuation);
        this.source = scoresCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return source.collect(null, this);
    }
}
