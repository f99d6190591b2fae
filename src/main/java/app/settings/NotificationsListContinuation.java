/*
 * Keeps the paused state of NotificationsViewModel.resolveGroupsForSchools, with a List field and
 * an ArrayList field open to that function. invokeSuspend saves the resumed value and calls the
 * function again with this continuation.
 */
package app.settings;

import com.branelor.media.settings.ui.NotificationsViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationsListContinuation extends ContinuationImpl {
    public List collected;
    public ArrayList items;
    public Object result;
    public int flags;
    public final NotificationsViewModel viewModel;

    public NotificationsListContinuation(NotificationsViewModel notificationsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        // The first argument is null; the lists held here are what carries over.
        return this.viewModel.resolveGroupsForSchools(null, this);
    }
}
