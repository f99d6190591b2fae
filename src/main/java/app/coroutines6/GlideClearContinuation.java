/*
 * On resume, stores the delivered value in result, sets the sign bit of resultState, and calls
 * com.bumptech.glide.d_2.V with null and this frame.
 */
package app.coroutines6;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GlideClearContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return com.bumptech.glide.d_2.V(null, this);
    }

    protected GlideClearContinuation() {
        super(null);
    }
}
