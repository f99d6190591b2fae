/*
 * Collector that writes each emitted String into the messages list fragment's search field. invoke
 * creates a fresh copy holding the value and runs it once, and the body never suspends.
 */
package app.chat.actions;

import com.branelor.chat.ui.MessagesListFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MessagesListSearchCollector extends SuspendLambda implements Function2 {
	public final MessagesListFragment fragment;
	public Object value;

	public MessagesListSearchCollector(MessagesListFragment fragment, Continuation completion) {
		super(2, completion);
		this.fragment = fragment;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		MessagesListSearchCollector collector = new MessagesListSearchCollector(this.fragment, completion);
		collector.value = value;
		return collector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object s = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		String text = (String) this.value;

		// Goes through the fragment's static getBinding accessor. setText runs on whatever thread
		// collects, and Android views must be touched on the main thread, so collect this flow
		// there.
		MessagesListFragment.getBinding(this.fragment).searchField.setText(text);

		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object input, Object continuation) {
		return ((MessagesListSearchCollector) create((String) input, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
