/*
 * Suspending handler that, each time it runs, sends MainActivity to the rooms menu graph with no
 * arguments. create ignores its input value and only binds the activity and a new continuation;
 * invoke builds a fresh handler and runs its body at once, which never suspends, so navigation has
 * happened when invoke returns Unit.
 */
package app.main;

import com.branelor.app.main.activity.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OpenRoomsMenuHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public OpenRoomsMenuHandler(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenRoomsMenuHandler(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If resumed with a failure result, throwOnFailure rethrows it and no navigation happens.
        ResultKt.throwOnFailure(obj);
        // The rooms graph is entered first (navigateToRooms true), then the rooms menu inside it.
        this.activity.navigateTo(Integer.valueOf(com.branelor.palmsc.R.id.rooms_menu_nav_graph), null, true);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        OpenRoomsMenuHandler openRoomsMenuHandler = (OpenRoomsMenuHandler) create(p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        openRoomsMenuHandler.invokeSuspend(unit);
        return unit;
    }
}
