/*
 * Keeps the paused state of NotificationsViewModel.updateSubscriptions. The saved view model, the
 * iterator and the two slots are public for that function to use, and invokeSuspend records the
 * resumed value and re-enters it with this object.
 */
package app.settings;

import com.branelor.media.settings.ui.NotificationsViewModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NotificationsCollectContinuation extends ContinuationImpl {
    public NotificationsViewModel savedViewModel;
    public Iterator current;
    public Object first;
    public Object second;
    public Object result;
    public int flags;
    public final NotificationsViewModel viewModel;

    public NotificationsCollectContinuation(NotificationsViewModel notificationsViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the suspend function that it is being resumed.
        this.flags |= Integer.MIN_VALUE;
        // Both leading arguments are null, so anything the resumed call needs comes from these
        // fields.
        return this.viewModel.updateSubscriptions(null, null, this);
    }
}
