/*
 * Resumes a suspended TransformingFlow.process call: it stores the resume value, flags itself as
 * resumed, and calls process again with itself as continuation.
 */
package app.assessments;

import app.flow.TransformingFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AttachmentContinuation extends ContinuationImpl {
    /**
     * Target flow for the re-entry; fixed at construction.
     */
    public final TransformingFlow call;
    public Object result;
    public int resultFlags;

    public AttachmentContinuation(TransformingFlow transformingFlow, Continuation continuation) {
        super(continuation);
        this.call = transformingFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here; the other bits of resultFlags survive the OR.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.call.process(null, this);
    }
}
