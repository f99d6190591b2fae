package app.chat.actions;

import ar.l0_2;

import app.prefs.ErrorState;
import app.prefs.Resource;
import app.prefs.SuccessState;

import com.branelor.chat.ui.MessagesThreadViewModel;

import jq.l_2;

import nq.d_2;

import oq.a_2;

import pq.h_2;

import vq.p_2;

/**
 * Two-argument suspend lambda that pushes a Resource outcome for one thread into the view model's
 * live state.
 */
public final class MessagesThreadCollector extends h_2 implements p_2 {
    public Object value;
    public final MessagesThreadViewModel model;
    public final String threadId;

    public MessagesThreadCollector(MessagesThreadViewModel messagesThreadViewModel, String str, d_2 continuation) {
        super(2, continuation);
        this.model = messagesThreadViewModel;
        this.threadId = str;
    }

    @Override
    public final d_2 b(Object obj, d_2 continuation) {
        MessagesThreadCollector collector = new MessagesThreadCollector(this.model, this.threadId, continuation);
        collector.value = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MessagesThreadCollector collector = (MessagesThreadCollector) b((Resource) obj, (d_2) obj2);
        l_2 unit = l_2.a;
        collector.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object obj) {
        a_2 suspended = a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any state is read.
        l0_2.z1(obj);
        Resource state = (Resource) this.value;
        // Success and error both clear isTyping; any other Resource subtype leaves the live values
        // untouched.
        if (state instanceof SuccessState) {
            state.getData();
            // Posts a state carrying the thread id, so observers can tell which thread the send
            // completed for.
            model.errorLive.i(new MessageIdState(threadId));
            model.isTyping.k(Boolean.FALSE);
        }
        if (state instanceof ErrorState) {
            state.getData();
            ErrorState errorState = (ErrorState) state;
            model.errorLive.i(MessageFailedState.INSTANCE);
            model.isTyping.k(Boolean.FALSE);
        }
        return l_2.a;
    }
}
