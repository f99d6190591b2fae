/*
 * Has fields for the chat id holder, channel and value of AppContainer.fetchItem between
 * suspensions; resuming stores the outcome in value and re-enters fetchItem with itself.
 */
package app.data.source;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import tt.Channel;
import wb.ChatIdHolder;

public final class ItemContinuation extends ContinuationImpl {
    public ChatIdHolder chatIdHolder;
    public Channel channel;
    public Object result;
    public final AppContainer owner;
    public int state;
    public Object value;

    public ItemContinuation(AppContainer appContainer, Continuation continuation) {
        super(continuation);
        this.owner = appContainer;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.value = outcome;
        this.state |= Integer.MIN_VALUE;
        // The first argument is null on every re-entry; the sign bit just set marks the call as a
        // resumption.
        return this.owner.fetchItem(null, this);
    }
}
