/*
 * Maps each state of a password-reset Resource onto the login view model. Success clears the
 * navigation flag and shows a success message with no error. An error shows the reset-error text
 * through showError. Any other state switches the model to loading. invoke creates a fresh
 * instance holding the Resource and runs invokeSuspend once without suspending.
 */
package app.auth.coroutines;

import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;

import com.branelor.auth.login.ui.LoginViewModel;
import com.branelor.palmsc.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class PasswordResetHandler extends SuspendLambda implements Function2<Resource, Continuation<? super Unit>, Object> {

    public final LoginViewModel model;

    public PasswordResetHandler(LoginViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.model = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        PasswordResetHandler handler = new PasswordResetHandler(model, completion);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object invoke(Resource resource, Continuation<? super Unit> completion) {
        return ((PasswordResetHandler) create(resource, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Resource resource = (Resource) this.result;

        // The two instanceof flags are kept separately so that the last branch can catch every
        // Resource that is neither success nor error.
        boolean isSuccess = (resource instanceof SuccessState);
        LoginViewModel loginViewModel = model;
        if (isSuccess) {
            resource.getData();
            // Navigation is set to false before the message and error updates are posted.
            loginViewModel.getNavigationMutable().setValue(false);
            loginViewModel.getMessageMutable().setValue(loginViewModel.getString(R.string.reset_password_success));
            loginViewModel.getErrorMutable().setValue(false);
        }
        boolean isError = (resource instanceof ErrorState);
        if (isError) {
            resource.getData();
            loginViewModel.showError(loginViewModel.getString(R.string.reset_password_error), true);
        }
        // Reached only when both flags are false, so exactly one of the three branches runs for
        // each Resource.
        if (!isError && !isSuccess) {
            resource.getData();
            loginViewModel.setLoading();
        }
        return Unit.INSTANCE;
    }
}
