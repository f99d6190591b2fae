/*
 * Resume frame for AuthSource.loadAuth. invokeSuspend saves the result, sets label's sign bit, the
 * coroutine resumption marker, and calls loadAuth again with this continuation.
 */
package app.sync;

import app.core.AuthSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AuthContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AuthSource source;

    public AuthContinuation(AuthSource authSource, Continuation cont) {
        super(cont);
        source = authSource;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= 0x80000000;
        return this.source.loadAuth(this);
    }
}
