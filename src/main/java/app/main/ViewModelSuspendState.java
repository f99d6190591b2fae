/*
 * Resumption frame for MainActivityViewModel.collectSubscribedGroups, with two list slots beside
 * result and resultState; invokeSuspend stores the delivered value, sets resultState's sign bit,
 * and calls that method again with null and this frame.
 */
package app.main;

import com.branelor.app.main.activity.MainActivityViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelSuspendState extends ContinuationImpl {
    public final MainActivityViewModel viewModel;
    public ArrayList arrayList;
    public List list;
    public Object result;
    public int resultState;

    public ViewModelSuspendState(MainActivityViewModel viewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.viewModel.collectSubscribedGroups(null, this);
    }
}
