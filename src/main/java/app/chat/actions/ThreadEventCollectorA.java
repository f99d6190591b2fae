/*
 * Collector for Resource events that calls getData on a SuccessState or an ErrorState, keeps
 * nothing, and returns Unit; other Resource subtypes pass straight through. invoke makes a fresh
 * copy holding the event and runs it once without suspending.
 */
package app.chat.actions;

import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ThreadEventCollectorA extends SuspendLambda implements Function2<Object, Object, Object> {
	public Object event;

	public ThreadEventCollectorA(Continuation completion) {
		super(2, completion);
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		ThreadEventCollectorA collector = new ThreadEventCollectorA(completion);
		collector.event = value;
		return collector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object s = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		// A value that is not a Resource fails here with ClassCastException; the ErrorState cast
		// below cannot fail because it follows the instanceof check.
		Resource event = (Resource) this.event;

		if (event instanceof SuccessState) {
			event.getData();
		}

		if (event instanceof ErrorState) {
			event.getData();
			ErrorState error = (ErrorState) event;
		}

		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object input, Object continuation) {
		return ((ThreadEventCollectorA) create((Resource) input, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
