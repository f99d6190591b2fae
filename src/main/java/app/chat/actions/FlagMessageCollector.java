/*
 * Collector for the result of acting on one message; for each Resource event it updates the thread
 * view model's live data. A SuccessState posts a MessageIdState carrying the message's id, and an
 * ErrorState posts the shared MessageStateA.instanceA. Both then set isTyping to false, and any
 * other Resource subtype changes nothing.
 */
package app.chat.actions;

import com.branelor.chat.ui.MessagesThreadViewModel;
import com.branelor.chat.ui.models.MessageUI;

import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagMessageCollector extends SuspendLambda implements Function2<Object, Object, Object> {
	public final MessagesThreadViewModel viewModel;
	public final MessageUI message;
	public Object event;

	public FlagMessageCollector(MessagesThreadViewModel viewModel, MessageUI message, Continuation completion) {
		super(2, completion);
		this.viewModel = viewModel;
		this.message = message;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		FlagMessageCollector collector = new FlagMessageCollector(this.viewModel, this.message, completion);
		collector.event = value;
		return collector;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Object s = CoroutineSingletons.COROUTINE_SUSPENDED;
		ResultKt.throwOnFailure(result);

		// Holds the event that create stored; a value that is not a Resource fails here with
		// ClassCastException.
		Resource event = (Resource) this.event;

		if (event instanceof SuccessState) {
			event.getData();
			MessagesThreadViewModel viewModel = this.viewModel;
			MessageUI message = this.message;

			viewModel.getMessagesLive().postValue(new MessageIdState(message.getId()));
			// setValue, unlike postValue, throws IllegalStateException off the main thread, so
			// this collector must run there; the isTyping change applies at once while the posted
			// message state arrives later.
			viewModel.isTyping().setValue(Boolean.FALSE);
		}

		if (event instanceof ErrorState) {
			event.getData();
			ErrorState error = (ErrorState) event;

			MessagesThreadViewModel viewModel = this.viewModel;
			viewModel.getMessagesLive().postValue(MessageStateA.instanceA);
			viewModel.isTyping().setValue(Boolean.FALSE);
		}

		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object input, Object continuation) {
		return ((FlagMessageCollector) create((Resource) input, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
