/*
 * Hides the optional section of the notification settings screen when a Resource holds false.
 * invoke casts its argument to Resource, create stores it in a new instance, and invokeSuspend
 * reads the Boolean from a() and, if it is false, sets six views to gone. It never suspends and
 * returns Unit.
 */
package app.settings;

import com.branelor.media.settings.ui.NotificationsSettingsFragment;

import app.prefs.Resource;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class NotificationsVisibilityUpdater extends SuspendLambda implements Function2 {
    /**
     * The Resource passed to create; invokeSuspend unwraps a Boolean from it.
     */
    public Object value;
    public final NotificationsSettingsFragment fragment;

    public NotificationsVisibilityUpdater(NotificationsSettingsFragment notificationsSettingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = notificationsSettingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        NotificationsVisibilityUpdater notificationsVisibilityUpdater = new NotificationsVisibilityUpdater(this.fragment, continuation);
        notificationsVisibilityUpdater.value = obj;
        return notificationsVisibilityUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A true value leaves the views unchanged, since nothing here sets them visible again; a
        // null from a() throws NullPointerException when unboxed.
        if (!((Boolean) ((Resource) this.value).a()).booleanValue()) {
            NotificationsSettingsFragment settingsFragment = this.fragment;
            // 8 is View.GONE, so the title, the subtitle, both rows and both dividers take no
            // layout space.
            NotificationsSettingsFragment.getBinding(settingsFragment).optionalTitle.setVisibility(8);
            NotificationsSettingsFragment.getBinding(settingsFragment).optionalSubtitle.setVisibility(8);
            NotificationsSettingsFragment.getBinding(settingsFragment).optionalFirstRow.setVisibility(8);
            NotificationsSettingsFragment.getBinding(settingsFragment).optionalSecondRow.setVisibility(8);
            NotificationsSettingsFragment.getBinding(settingsFragment).optionalFirstDivider.setVisibility(8);
            NotificationsSettingsFragment.getBinding(settingsFragment).optionalSecondDivider.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Resource argument throws ClassCastException here.
        return ((NotificationsVisibilityUpdater) create((Resource) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
