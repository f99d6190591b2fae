/*
 * Pushes a String into the NotificationsViewModel search query. invoke casts its argument to
 * String, create stores it in a new instance, and invokeSuspend sets it as the query value without
 * suspending.
 */
package app.settings;

import com.branelor.media.settings.ui.NotificationsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class NotificationTopicUpdater extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    /**
     * Holds the String handed to create; invokeSuspend reads it once.
     */
    public Object value;
    public final NotificationsViewModel viewModel;

    public NotificationTopicUpdater(NotificationsViewModel notificationsViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = notificationsViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotificationTopicUpdater notificationTopicUpdater = new NotificationTopicUpdater(this.viewModel, continuation);
        notificationTopicUpdater.value = obj;
        return notificationTopicUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String str = (String) this.value;
        // The value is passed as given; a null reference survives the String cast and reaches
        // setValue.
        this.viewModel.getSearchQuery().setValue(str);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Continuation<? super Unit> obj2) {
        // Any non-String argument fails here with ClassCastException, before the view model is
        // touched.
        return ((NotificationTopicUpdater) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
