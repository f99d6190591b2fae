package flow;

import nq.d_2;
import pq.c_2;

/**
 * Resume frame for the static secondStep, which takes its owner explicitly.
 */
public final class SecondChainContinuation extends c_2 {

    public ChainOwner first;
    public ChainOwner second;
    public Object result;
    public int label;
    public final ChainOwner owner;

    public SecondChainContinuation(ChainOwner chainOwner, d_2 continuation) {
        super(continuation);
        this.owner = chainOwner;
    }

    @Override
    public final Object i(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // Resumption marker set before re-entering secondStep.
        return ChainOwner.secondStep(owner, this);
    }
}
