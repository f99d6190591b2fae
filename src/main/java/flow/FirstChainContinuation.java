package flow;

import nq.d_2;
import pq.c_2;

/**
 * Saves both chain owners across suspension of firstStep.
 */
public final class FirstChainContinuation extends c_2 {

    public ChainOwner first;
    public ChainOwner second;
    public Object result;
    public int label;
    public final ChainOwner owner;

    public FirstChainContinuation(ChainOwner chainOwner, d_2 continuation) {
        super(continuation);
        this.owner = chainOwner;
    }

    @Override
    public final Object i(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        // The sign bit marks resumption so firstStep continues instead of restarting.
        return owner.firstStep(this);
    }
}
