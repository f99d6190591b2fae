/*
 * Handles each Resource emitted for a message thread. On success it posts a MessageIdState for the
 * thread id to the view model's error LiveData; on error it posts MessageStates.failed. In both
 * cases it sets isTyping to false. create copies the captured view model and thread id into a
 * fresh instance and stores the emitted value in value, and invoke then runs invokeSuspend once,
 * returning Unit without suspending.
 */
package app.chat.actions;


import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;

import com.branelor.chat.ui.MessagesThreadViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class MessagesThreadCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final MessagesThreadViewModel model;
    public final String threadId;

    public MessagesThreadCollector(MessagesThreadViewModel messagesThreadViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.model = messagesThreadViewModel;
        this.threadId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MessagesThreadCollector collector = new MessagesThreadCollector(this.model, this.threadId, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MessagesThreadCollector) create((Resource) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before the emitted value is read.
        kotlin.ResultKt.throwOnFailure(obj);
        Resource state = (Resource) this.value;
        // A Resource that is neither SuccessState nor ErrorState changes nothing.
        if (state instanceof SuccessState) {
            state.getData();
            model.getErrorLive().postValue(new MessageIdState(threadId));
            model.isTyping().setValue(Boolean.FALSE);
        }
        if (state instanceof ErrorState) {
            state.getData();
            ErrorState errorState = (ErrorState) state;
            model.getErrorLive().postValue(MessageStates.failed);
            model.isTyping().setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
