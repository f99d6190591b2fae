/*
 * Holds the suspended state of MessageDeliveryCollector.emit, keeping only the resumed result and
 * the label between suspensions.
 */
package app.submit.continuations;

import chat.sync.MessageDeliveryCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link MessageDeliveryCollector#emit}. */
public final class SyncContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final MessageDeliveryCollector collector;

    public SyncContinuation(MessageDeliveryCollector messageDeliveryCollector, Continuation continuation) {
        super(continuation);
        this.collector = messageDeliveryCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // emit is called again with a null value, and no field here stores the value that was
        // being emitted.
        return this.collector.emit(null, this);
    }
}
