/*
 * Resume frame for StateSource.emit. invokeSuspend saves the result, sets label's sign bit and
 * calls emit again with a null value and this continuation; by Kotlin coroutine convention that
 * bit marks the call as a resumption.
 */
package app.chat.actions;

import app.prefs.Resource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import states.StateSource;

public final class StateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StateSource source;
    public Resource state;

    public StateContinuation(StateSource stateSource, Continuation continuation) {
        super(continuation);
        this.source = stateSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.source.emit(null, this);
    }
}
