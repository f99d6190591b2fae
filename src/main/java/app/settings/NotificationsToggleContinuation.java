/*
 * Keeps the paused state of NotificationsViewModel.loadNotificationGroups. invokeSuspend saves the
 * value it is resumed with and calls that function again, passing this object as its only
 * argument.
 */
package app.settings;

import com.branelor.media.settings.ui.NotificationsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationsToggleContinuation extends ContinuationImpl {
    public NotificationsViewModel savedViewModel;
    public Object result;
    /**
     * Setting the sign bit keeps the low bits: a flags value of 1 becomes 0x80000001.
     */
    public int flags;
    public final NotificationsViewModel viewModel;

    public NotificationsToggleContinuation(NotificationsViewModel notificationsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        return this.viewModel.loadNotificationGroups(this);
    }
}
