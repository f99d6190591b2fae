/*
 * Turns a successful Resource into a success message on the login view model and clears its error
 * flag. invoke creates a fresh instance holding the Resource in result and runs invokeSuspend
 * once, which never suspends.
 */
package app.auth.coroutines;

import app.prefs.Resource;
import app.prefs.SuccessState;

import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.palmsc.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class LoginSuccessHandler extends SuspendLambda implements Function2<Resource, Continuation<? super Unit>, Object> {

    public final LoginViewModel model;

    public LoginSuccessHandler(LoginViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.model = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoginSuccessHandler handler = new LoginSuccessHandler(model, completion);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object invoke(Resource resource, Continuation<? super Unit> completion) {
        return ((LoginSuccessHandler) create(resource, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) result;
        // Only SuccessState acts. Any other state returns Unit without touching the model, and the
        // data read here is discarded.
        if (resource instanceof SuccessState) {
            resource.getData();
            // The message is set before the error flag is cleared, so an observer of the error
            // flag already finds the success text in place.
            model.getMessageMutable().setValue(model.getString(R.string.form_success));
            model.getErrorMutable().setValue(false);
        }
        return Unit.INSTANCE;
    }
}
