/*
 * Holds the saved state of a suspended syncDisclaimer call on a DisclaimerRepository. On resume it
 * re-enters that method with itself, so the call can continue.
 */
package app.coroutines3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final DisclaimerRepository repository;
    public DisclaimerRepository holder;
    public Object result;
    public int state;

    public SuspendContinuation(DisclaimerRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of state marks this as a resumption, so the repository method
        // continues from this continuation instead of starting anew.
        this.state |= Integer.MIN_VALUE;
        return this.repository.syncDisclaimer(0L, null, null, null, this);
    }

}
