/*
 * Resume point for a suspended ViewModelCollector.load call: invokeSuspend saves the value it
 * receives in result, marks label with its sign bit and calls load again with null and itself.
 */
package app.chat;

import app.viewmodel.ViewModelCollector;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ViewModelCollector collector;

    public LoadContinuation(ViewModelCollector viewModelCollector, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.collector = viewModelCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.load(null, this);
    }
}
