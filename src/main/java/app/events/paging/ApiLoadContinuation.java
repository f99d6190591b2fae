/*
 * Carries the paused state of EventsPagingSource.load between suspensions. The public fields are
 * left for load to fill, and invokeSuspend stores the resumed value and calls load again with this
 * object.
 */
package app.events.paging;

import androidx.paging.PagingSource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ApiLoadContinuation extends ContinuationImpl {
    public EventsPagingSource store;
    public PagingSource.LoadParams request;
    public int index;
    public Object result;
    public int flags;
    public final EventsPagingSource repository;

    public ApiLoadContinuation(EventsPagingSource eventsPagingSource, Continuation continuation) {
        super(continuation);
        this.repository = eventsPagingSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        // No LoadParams is passed here, so the request field is the one this object keeps for the
        // resumed call.
        return this.repository.load(null, this);
    }
}
