/*
 * Suspending handler that switches MainActivity to the tab carried by an AthleticsFilterEvent.
 * create stores the incoming event on a new handler, and invoke runs that handler's body at once;
 * since the body never suspends, the tab has changed by the time invoke returns Unit.
 */
package app.main;

import com.branelor.app.main.activity.MainActivity;

import domain.AthleticsFilterEvent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ShareLinkHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object event;

    public ShareLinkHandler(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShareLinkHandler shareLinkHandler = new ShareLinkHandler(this.activity, continuation);
        shareLinkHandler.event = obj;
        return shareLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.activity.navigateToTab(((AthleticsFilterEvent) this.event).getTab());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The cast rejects other types with ClassCastException before any handler exists; a null
        // event passes it and fails with NullPointerException at getTab.
        ShareLinkHandler shareLinkHandler = (ShareLinkHandler) create((AthleticsFilterEvent) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        shareLinkHandler.invokeSuspend(unit);
        return unit;
    }
}
