/*
 * Resumes AnswerChoiceCollector.emit. It stores the resume value, flags itself as resumed, and
 * re-enters emit with itself as continuation.
 */
package app.assessments;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    /**
     * Collector whose emit call is resumed.
     */
    public final AnswerChoiceCollector call;
    public Object result;
    public int resultFlags;

    public SyncContinuation(AnswerChoiceCollector answerChoiceCollector, Continuation continuation) {
        super(continuation);
        this.call = answerChoiceCollector;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added to resultFlags before re-entry.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.call.emit(null, this);
    }
}
