/*
 * Continuation record that lets SubscriptionsRepositoryImpl.fetchSubscriptions suspend and resume
 * later. On resumption, invokeSuspend stores the delivered value in result and calls
 * fetchSubscriptions again with this same object.
 */
package app.coroutines7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingCall extends ContinuationImpl {

    public SubscriptionsRepositoryImpl parent;
    public final SubscriptionsRepositoryImpl owner;
    public Object result;
    public int state;

    public SuspendingCall(SubscriptionsRepositoryImpl subscriptionsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.owner = subscriptionsRepositoryImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low bits of state, which marks the re-entry as a resume.
        this.state |= Integer.MIN_VALUE;
        return this.owner.fetchSubscriptions(0, this);
    }
}
