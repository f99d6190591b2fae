/*
 * Reacts to navigation events by driving the fragment's NavController. A NavigateTo event is
 * followed only when the current destination defines its action and the resolved destination id
 * passes isPositive, and then with single-top launch; otherwise the missing action is logged. An
 * AppDefaults event pops back with navigateUp, and any other event is ignored. invoke builds a
 * fresh copy through create with the event in result, then runs invokeSuspend once without
 * suspending.
 */
package app.auth.coroutines;

import androidx.navigation.NavAction;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import app.core.common.AppDefaults;
import app.core.common.BaseEvent;
import app.core.common.NavigateTo;
import app.prefs.CommonExtensionsKt;

import com.branelor.auth.login.ui.LoginFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import timber.log.Timber;
import utils.HashUtils;

public final class LoginNavigationHandler extends SuspendLambda implements Function2<BaseEvent, Continuation<? super Unit>, Object> {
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
    public final Object invoke(BaseEvent command, Continuation<? super Unit> completion) {
        return ((LoginNavigationHandler) create(command, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        BaseEvent command = (BaseEvent) this.result;
        if (command instanceof NavigateTo) {
            // Resolving the action against the current destination first means navigate is only
            // called for an action this destination actually defines.
            NavDestination state = NavHostFragment.findNavController(fragment).getCurrentDestination();
            // Stays null when there is no current destination or no matching action. That null
            // goes to unboxInt, and only a value that isPositive accepts leads to navigation.
            Integer slotType = null;
            if (state != null) {
                NavAction slot = state.getAction(((NavigateTo) command).getDirections().getActionId());
                if (slot != null) {
                    slotType = new Integer(slot.getDestinationId());
                }
            }
            int resolvedType = CommonExtensionsKt.unboxInt(slotType);
            if (CommonExtensionsKt.isPositive(new Integer(resolvedType))) {
                // Single-top launch keeps a repeated event from stacking a second copy of the same
                // destination on top of the back stack.
                NavHostFragment.findNavController(fragment).navigate(((NavigateTo) command).getDirections(), new NavOptions.Builder().setLaunchSingleTop(true).build());
            } else {
                // Builds a debug message from the action id, such as "Action: " followed by the id
                // and " not found", so an unmatched action is logged instead of navigated.
                Timber.d(HashUtils.concat("Action: ", ((NavigateTo) command).getDirections().getActionId(), " not found"));
            }
        } else if (command instanceof AppDefaults) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
