/*
 * Closes the terms-of-use screen by navigating up when an Event whose content is true arrives.
 * invoke creates a fresh instance holding the event and runs invokeSuspend once, which never
 * suspends.
 */
package app.auth.coroutines;

import app.prefs.Event;
import androidx.navigation.fragment.NavHostFragment;

import app.prefs.CommonExtensionsKt;

import com.branelor.auth.login.ui.TermsOfUseFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


public final class TermsOfUseHandler extends SuspendLambda implements Function2<Event, Continuation<? super Unit>, Object> {

    public final TermsOfUseFragment fragment;

    public TermsOfUseHandler(TermsOfUseFragment termsOfUseFragment, Continuation completion) {
        super(2, completion);
        this.fragment = termsOfUseFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        TermsOfUseHandler handler = new TermsOfUseHandler(fragment, completion);
        handler.result = obj;
        return handler;
    }

    @Override
    public final Object invoke(Event event, Continuation<? super Unit> completion) {
        return ((TermsOfUseHandler) create(event, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        Event event = (Event) result;
        // A null event yields null here, which is handed to orFalse. navigateUp runs only when
        // orFalse returns true, so an event carrying false leaves the screen open.
        if (CommonExtensionsKt.orFalse(event != null ? (Boolean) event.peekContent() : null)) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
