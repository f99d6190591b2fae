/*
 * Suspending callback that pushes each emitted badge count into the badge view of MainActivity's
 * binding. invoke makes a fresh handler per value through create, which unboxes the Number
 * argument into count, then runs invokeSuspend at once; the body never suspends, so the badge is
 * updated before invoke returns Unit.
 */
package app.main;

import com.branelor.app.main.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BadgeCountHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public int count;

    public BadgeCountHandler(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BadgeCountHandler badgeCountHandler = new BadgeCountHandler(this.activity, continuation);
        // The argument must be a Number: another type throws ClassCastException, and null throws
        // NullPointerException on unboxing.
        badgeCountHandler.count = ((Number) obj).intValue();
        return badgeCountHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.activity.getBinding().badgeView.setBadgeCount(this.count);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        BadgeCountHandler badgeCountHandler = (BadgeCountHandler) create(((Number) obj).intValue(), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        badgeCountHandler.invokeSuspend(unit);
        return unit;
    }
}
