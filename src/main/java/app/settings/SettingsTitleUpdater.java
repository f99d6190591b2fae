/*
 * Shows a school name in the settings screen. invoke casts its argument to SettingsUiState, create
 * stores it in a new instance, and invokeSuspend writes the school name into the schoolName
 * TextView without suspending.
 */
package app.settings;

import android.widget.TextView;

import com.branelor.media.settings.ui.SettingsFragment;

import app.schools.SchoolItem;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SettingsTitleUpdater extends SuspendLambda implements Function2 {
    /**
     * The SettingsUiState passed to create, which invokeSuspend reads once.
     */
    public Object value;
    public final SettingsFragment fragment;

    public SettingsTitleUpdater(SettingsFragment settingsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SettingsTitleUpdater settingsTitleUpdater = new SettingsTitleUpdater(this.fragment, continuation);
        settingsTitleUpdater.value = obj;
        return settingsTitleUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SettingsUiState settingsUiState = (SettingsUiState) this.value;
        TextView textView = SettingsFragment.binding(this.fragment).schoolName;
        // A null school or a null name both give an empty string, so the view is cleared rather
        // than left showing an earlier name. For example, a state with school null sets "".
        SchoolItem school = settingsUiState.school;
        String schoolName = school != null ? school.name : null;
        if (schoolName == null) {
            schoolName = "";
        }
        textView.setText(schoolName);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any argument that is not a SettingsUiState fails with ClassCastException at this cast.
        return ((SettingsTitleUpdater) create((SettingsUiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
