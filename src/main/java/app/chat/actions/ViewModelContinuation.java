/*
 * Resume frame for MappingCollector.emit. invokeSuspend saves the result, sets label's sign bit,
 * the coroutine resumption marker, and calls emit again with a null value and this continuation.
 */
package app.chat.actions;

import app.callbacks.MappingCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingCollector source;

    public ViewModelContinuation(MappingCollector collector, Continuation cont) {
        super(cont);
        source = collector;
    }

    @Override
    public final Object invokeSuspend(Object r) {
        this.result = r;
        this.label |= 0x80000000;
        return this.source.emit(null, this);
    }
}
