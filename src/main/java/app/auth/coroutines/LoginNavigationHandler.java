package app.auth.coroutines;

import app.core.common.AppDefaults;
import app.core.common.NavigateTo;
import app.core.common.NavigationCommand;
import app.prefs.StateUtils;

import bindings.BindingUtils;

import com.branelor.auth.login.ui.LoginFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import logging.Logger;
import app.navigation.state.FragmentSlot;
import navigation.NavigationState;
import options.ExecutorLogs;
import utils.HashUtils;

/**
 * Carries out navigation commands for the login screen: go to a destination, or take the default
 * back action.
 */
public final class LoginNavigationHandler extends SuspendLambda implements Function2<NavigationCommand, Continuation<? super Unit>, Object> {
    public final LoginFragment fragment;
    public Object result;

    public LoginNavigationHandler(LoginFragment loginFragment, Continuation completion) {
        super(2, completion);
        this.fragment = loginFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoginNavigationHandler handler = new LoginNavigationHandler(fragment, completion);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object invoke(NavigationCommand command, Continuation<? super Unit> completion) {
        return ((LoginNavigationHandler) create(command, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        NavigationCommand command = (NavigationCommand) this.result;
        // Navigation happens only when the current state resolves a slot for the action id;
        // otherwise it is logged and skipped, not thrown.
        if (command instanceof NavigateTo) {
            NavigationState state = BindingUtils.controller(fragment).f();
            Integer slotType = null;
            if (state != null) {
                FragmentSlot slot = state.slotFor(((NavigateTo) command).directions.a());
                if (slot != null) {
                    slotType = new Integer(slot.type);
                }
            }
            // A missing state or slot gives null, which intOrDefault turns into the fallback value
            // checked next.
            int resolvedType = StateUtils.intOrDefault(slotType);
            if (StateUtils.isValid(new Integer(resolvedType))) {
                BindingUtils.controller(fragment).n(((NavigateTo) command).directions, ExecutorLogs.options());
            } else {
                Logger.instance.debug(HashUtils.concat("Action: ", ((NavigateTo) command).directions.a(), " not found"));
            }
        } else if (command instanceof AppDefaults) {
            BindingUtils.controller(fragment).o();
        }
        return Unit.INSTANCE;
    }
}
