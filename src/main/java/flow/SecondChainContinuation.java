/*
 * Resume frame for the static ChainOwner.secondStep, which takes the owner explicitly; it stores
 * the result and flags re-entry in the sign bit of label first.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondChainContinuation extends ContinuationImpl {

    /**
     * Only declared here; they carry ChainOwner values across a suspension.
     */
    public ChainOwner first;
    public ChainOwner second;
    public Object result;
    public int label;
    public final ChainOwner owner;

    public SecondChainContinuation(ChainOwner chainOwner, Continuation continuation) {
        super(continuation);
        this.owner = chainOwner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return ChainOwner.secondStep(owner, this);
    }
}
