/*
 * Resume frame for ChainOwner.firstStep: it stores the result, flags re-entry in the sign bit of
 * label, and calls firstStep with itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstChainContinuation extends ContinuationImpl {

    /**
     * Slots that carry ChainOwner values across a suspension; nothing in this class writes them.
     */
    public ChainOwner first;
    public ChainOwner second;
    public Object result;
    public int label;
    public final ChainOwner owner;

    public FirstChainContinuation(ChainOwner chainOwner, Continuation continuation) {
        super(continuation);
        this.owner = chainOwner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.firstStep(this);
    }
}
