/*
 * Keeps the paused state of ViewModelCollector.collect. invokeSuspend stores the resumed value,
 * sets the resume bit in flags and calls collect again with this object.
 */
package app.settings;

import app.viewmodel.ViewModelCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceCallContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final ViewModelCollector service;

    public ServiceCallContinuation(ViewModelCollector viewModelCollector, Continuation continuation) {
        super(continuation);
        this.service = viewModelCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        // The first argument is null on re-entry; only result and flags are carried here.
        return this.service.collect(null, this);
    }
}
