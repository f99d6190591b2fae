/*
 * Checks an emitted access Resource and turns each case that grants no access into an
 * IllegalStateException carrying a localized message. The coroutine machinery calls invoke, which
 * builds a fresh instance through create with the Resource stored in result, then runs
 * invokeSuspend once. That body never suspends, so each call either returns Unit or throws.
 */
package app.auth.coroutines;

import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;

import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.palmsc.R;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class LoginAccessCheck extends SuspendLambda implements Function2<Resource, Continuation<? super Unit>, Object> {

    public final LoginViewModel model;

    public LoginAccessCheck(LoginViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.model = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoginAccessCheck check = new LoginAccessCheck(model, completion);
        check.result = obj;
        return check;
    }

    @Override
    public final Object invoke(Resource resource, Continuation<? super Unit> completion) {
        return ((LoginAccessCheck) create(resource, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the coroutine was resumed with a failure, so no check runs on a failed
        // result.
        kotlin.ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.result;
        // An ErrorState means no class is accessible. A SuccessState whose data is an empty List
        // means no rooms. Any other state, or a nonempty success list, passes and returns Unit.
        if (resource instanceof ErrorState) {
            resource.getData();
            throw new IllegalStateException(model.getString(R.string.you_dont_have_access_to_any_class));
        } else if (resource instanceof SuccessState && ((List) resource.getData()).isEmpty()) {
            throw new IllegalStateException(model.getString(R.string.you_dont_have_access_to_rooms));
        }
        return Unit.INSTANCE;
    }
}
