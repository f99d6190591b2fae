/*
 * Resumption frame for MainActivityViewModel.subscribeToNotifications, with extra slots for an
 * iterator, a view model reference and two objects; invokeSuspend stores the delivered value, sets
 * the sign bit of resultState, and calls the method again with null, null, false and this frame.
 */
package app.main;

import com.branelor.app.main.activity.MainActivityViewModel;

import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelCoroutineState extends ContinuationImpl {
    public final MainActivityViewModel model;
    public Object result;
    public int resultState;
    public Iterator iterator;
    public MainActivityViewModel viewModel;
    public Object first;
    public Object second;

    public ViewModelCoroutineState(MainActivityViewModel model, Continuation continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.model.subscribeToNotifications(null, null, false, this);
    }
}
