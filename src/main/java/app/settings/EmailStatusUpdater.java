/*
 * Shows whether two kinds of email notification are on. invoke takes two Booleans, copies them
 * into a new instance and runs invokeSuspend, which writes an on or off string into the messages
 * and announcements status views. The body never suspends, so each call finishes in one step and
 * returns Unit.
 */
package app.settings;

import com.branelor.media.settings.ui.NotificationsSettingsFragment;
import com.branelor.palmsc.R;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class EmailStatusUpdater extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean firstEnabled;
    public boolean secondEnabled;
    public final NotificationsSettingsFragment fragment;

    public EmailStatusUpdater(NotificationsSettingsFragment notificationsSettingsFragment, Continuation continuation) {
        super(3, continuation);
        this.fragment = notificationsSettingsFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Through invoke, obj is always Unit.INSTANCE, so this throws only if the object is
        // resumed with a failed Result.
        ResultKt.throwOnFailure(obj);
        boolean z2 = this.firstEnabled;
        boolean z3 = this.secondEnabled;
        NotificationsSettingsFragment settingsFragment = this.fragment;
        // For example, firstEnabled true and secondEnabled false give messagesStatus the email_on
        // string and announcementsStatus the email_off string.
        settingsFragment.getBinding().messagesStatus.setText(z2 ? settingsFragment.getString(R.string.email_on) : settingsFragment.getString(R.string.email_off));
        settingsFragment.getBinding().announcementsStatus.setText(z3 ? settingsFragment.getString(R.string.email_on) : settingsFragment.getString(R.string.email_off));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean z2 = ((Boolean) obj).booleanValue();
        boolean z3 = ((Boolean) obj2).booleanValue();
        // A fresh instance per call keeps each pair of flags separate from earlier calls.
        EmailStatusUpdater emailStatusUpdater = new EmailStatusUpdater(this.fragment, (Continuation) obj3);
        emailStatusUpdater.firstEnabled = z2;
        emailStatusUpdater.secondEnabled = z3;
        return emailStatusUpdater.invokeSuspend(Unit.INSTANCE);
    }
}
