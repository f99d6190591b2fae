/*
 * Saves the locals of AppContainer.collectChannel across a suspension; on resumption it stores the
 * outcome in value and calls collectChannel again with itself.
 */
package app.data.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tt.Channel;

public final class ChannelContinuation extends ContinuationImpl {
    public Channel channel;
    public Object result;
    public final AppContainer owner;
    public int state;
    public Object value;

    public ChannelContinuation(AppContainer appContainer, Continuation continuation) {
        super(continuation);
        this.owner = appContainer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        // Setting the sign bit flags the call as a resumption while the lower bits keep the saved
        // step.
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectChannel(this);
    }
}
