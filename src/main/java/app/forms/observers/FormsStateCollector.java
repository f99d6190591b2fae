/*
 * Two-argument coroutine lambda that pushes each Resource state into a FormsViewModel: every state
 * reaches sectionsSource, and any state other than a LoadingState reaches errorSource first.
 */
package app.forms.observers;


import app.prefs.LoadingState;
import app.prefs.Resource;

import com.branelor.media.forms.ui.FormsViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FormsStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object stateValue;
    public final FormsViewModel viewModel;

    public FormsStateCollector(FormsViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    /**
     * Returns a new collector bound to the same view model and carrying the incoming value, so
     * each state is handled by its own instance.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        FormsStateCollector collector = new FormsStateCollector(viewModel, completion);
        collector.stateValue = value;
        return collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the result holds a failure; invoke passes Unit, which is not a failure, so
        // that path always goes on.
        kotlin.ResultKt.throwOnFailure(result);
        Resource state = (Resource)this.stateValue;
        boolean isLoading = state instanceof LoadingState;
        FormsViewModel viewModel = this.viewModel;
        if (!isLoading) {
            viewModel.errorSource.setValue(state);
        }
        viewModel.sectionsSource.setValue(state);
        return Unit.INSTANCE;
    }

    /**
     * Runs the body at once on the new instance and returns Unit without suspending, because
     * invokeSuspend always returns Unit and never the suspension marker.
     */
    @Override
    public final Object invoke(Object data, Object completion) {
        FormsStateCollector collector = (FormsStateCollector)this.create((Resource)data, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }
}
