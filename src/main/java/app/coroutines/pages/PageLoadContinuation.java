/*
 * Holds the suspended state of NotificationCountFetcher.internalFetchNotifications so that method
 * can resume. The saved fetcher and the two counts keep values across suspension points, and
 * result and label carry the resumed value and the step back into the method.
 */
package app.coroutines.pages;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state for {@link NotificationCountFetcher#internalFetchNotifications}. */
public final class PageLoadContinuation extends ContinuationImpl {
    public NotificationCountFetcher savedFetcher;
    public Integer firstCount;
    public Integer secondCount;
    public Object result;
    public int label;
    public final NotificationCountFetcher fetcher;

    public PageLoadContinuation(NotificationCountFetcher notificationCountFetcher, Continuation continuation) {
        super(continuation);
        this.fetcher = notificationCountFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.fetcher.internalFetchNotifications(null, null, this);
    }
}
