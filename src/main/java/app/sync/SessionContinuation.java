/*
 * Resume frame for ConfigHolder.loadFromRemote. invokeSuspend saves the result, sets label's sign
 * bit, the coroutine resumption marker, and calls loadFromRemote again with this continuation.
 */
package app.sync;

import app.core.ConfigHolder;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SessionContinuation extends ContinuationImpl {
    public int label;
    public final ConfigHolder source;
    public Object result;

    public SessionContinuation(ConfigHolder configHolder, Continuation continuation) {
        super(continuation);
        this.source = configHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.source.loadFromRemote(this);
    }
}
