/*
 * Suspending task for one contact id that first selects the ward with that id in the rooms info
 * repository and then updates the classes for that ward in the classes repository. Both calls run
 * inside invokeSuspend without suspending, in that order; invoke creates a fresh handler bound to
 * the same view model and id and runs it straight away, returning Unit.
 */
package app.main;

import com.branelor.app.main.activity.MainActivityViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PostContactHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String contactId;
    public final MainActivityViewModel viewModel;

    public PostContactHandler(MainActivityViewModel viewModel, String contactId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.contactId = contactId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostContactHandler(this.viewModel, this.contactId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.viewModel.getRoomsInfoRepository().selectWardById(this.contactId);
        this.viewModel.getClassesRepository().updateClassesForWard(this.contactId);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 is cast to CoroutineScope only as a type check; create ignores it.
        PostContactHandler postContactHandler = (PostContactHandler) create((CoroutineScope) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        postContactHandler.invokeSuspend(unit);
        return unit;
    }
}
