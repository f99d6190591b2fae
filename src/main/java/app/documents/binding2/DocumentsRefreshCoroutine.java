/*
 * One-step coroutine body that calls refresh(true, true) on a DocumentsListViewModel and returns
 * Unit without suspending. invoke casts its first argument to UiState only to pass it to create,
 * which ignores it and binds a new copy to the given completion.
 */
package app.documents.binding2;

import com.branelor.materials.documents.ui.DocumentsListViewModel;

import app.prefs.UiState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DocumentsRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DocumentsListViewModel viewModel;

    public DocumentsRefreshCoroutine(DocumentsListViewModel documentsListViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = documentsListViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DocumentsRefreshCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure, before any refresh happens.
        ResultKt.throwOnFailure(result);
        // Reloads the root folder, showing the progress.
        this.viewModel.refresh(true, true);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object state, Object completion) {
        // A first argument of another type fails the cast with ClassCastException.
        return ((DocumentsRefreshCoroutine) create((UiState) state, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
