/*
 * Resume frame for BaseBinding.a: when resumed it stores the result, sets the sign bit of label to
 * flag re-entry, and calls a again with a null first argument and itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProviderContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final BaseBinding owner;

    public ProviderContinuation(BaseBinding baseBinding, Continuation continuation) {
        super(continuation);
        this.owner = baseBinding;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return owner.a(null, this);
    }
}
