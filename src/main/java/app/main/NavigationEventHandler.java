/*
 * Runs once per NavigationEvent to move MainActivity to that event's screen, and a null event does
 * nothing. When the view model's auth user state does not yield true, the handler only clicks the
 * binding's toggleSwitch; otherwise it clears the pending navigation key, value and notification,
 * records the class and stream ids with the from-notification flag, and calls navigateTo with a
 * destination chosen by the event's type. The body never suspends, so invoke finishes all of this
 * before returning Unit.
 */
package app.main;

import android.os.Bundle;

import com.branelor.app.main.activity.MainActivity;
import com.branelor.app.main.activity.MainActivityViewModel;

import app.prefs.CommonExtensionsKt;
import app.prefs.Resource;
import app.databinding.MainActivityBindingBase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NavigationEventHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;
    public Object event;

    public NavigationEventHandler(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NavigationEventHandler handler = new NavigationEventHandler(this.activity, continuation);
        handler.event = obj;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NavigationEvent navigationEvent = (NavigationEvent) this.event;
        if (navigationEvent != null) {
            int defaultCode = MainActivity.defaultCode;
            MainActivity mainActivity = this.activity;
            Resource resource = (Resource) mainActivity.getMainViewModel().getAuthUserState().getValue();
            // With no resource, null is passed to orFalse; the navigation branch runs only when
            // orFalse returns true.
            if (!CommonExtensionsKt.orFalse(resource != null ? (Boolean) resource.getData() : null)) {
                ((MainActivityBindingBase) mainActivity.getBinding()).toggleSwitch.performClick();
            } else {
                MainActivityViewModel viewModel = mainActivity.getMainViewModel();
                // Clearing happens before the type checks, so it also happens for an event whose
                // type matches none of the branches below.
                viewModel.setPendingNavigationKey("");
                viewModel.setPendingNavigationValue("");
                mainActivity.getMainViewModel().getPendingNotification().setValue(null);
                // the kind of event decides the destination and its arguments
                if (navigationEvent instanceof AnnouncementEvent) {
                    mainActivity.getMainViewModel().setFromNotification(true);
                    mainActivity.getMainViewModel().setStreamId(navigationEvent.getStreamId());
                    mainActivity.getMainViewModel().setClassId(navigationEvent.getClassId());
                    Integer destination = Integer.valueOf(com.branelor.palmsc.R.id.announcement_details_fragment);
                    Bundle bundle = new Bundle();
                    // The announcement id comes from resourceId, which the AnnouncementEvent
                    // constructor fills from its third argument.
                    bundle.putString("announcementId", ((AnnouncementEvent) navigationEvent).resourceId);
                    // Each notification target opens inside the rooms graph (navigateToRooms true).
                    mainActivity.navigateTo(destination, bundle, true);
                } else if (navigationEvent instanceof SimpleThreadInfo) {
                    mainActivity.getMainViewModel().setFromNotification(true);
                    mainActivity.getMainViewModel().setStreamId(navigationEvent.getStreamId());
                    mainActivity.getMainViewModel().setClassId(navigationEvent.getClassId());
                    // Classwork navigation passes no arguments.
                    mainActivity.navigateTo(Integer.valueOf(com.branelor.palmsc.R.id.classwork_list_nav_graph), null, true);
                } else if (navigationEvent instanceof NamedThreadInfo) {
                    mainActivity.getMainViewModel().setFromNotification(true);
                    mainActivity.getMainViewModel().setStreamId(navigationEvent.getStreamId());
                    mainActivity.getMainViewModel().setClassId(navigationEvent.getClassId());
                    Integer destination = Integer.valueOf(com.branelor.palmsc.R.id.messages_nav_graph);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("chatThreadId", ((NamedThreadInfo) navigationEvent).threadId);
                    mainActivity.navigateTo(destination, bundle2, true);
                }
            }
        }
        // A non-null event of any other subtype leaves the screen unchanged after the clearing
        // above.
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 is cast to NavigationEvent, so a value of another type throws ClassCastException;
        // null passes the cast and ends as a no-op in invokeSuspend.
        NavigationEventHandler handler = (NavigationEventHandler) create((NavigationEvent) p0, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }
}
