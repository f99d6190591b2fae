/*
 * A two-argument suspending callback that shows or hides the third tab of the StreamsFragment's
 * tab layout from a Boolean. invoke unboxes the Boolean, builds a fresh instance through create
 * and runs its body at once, returning Unit.
 */
package app.streams;

import android.view.View;


import com.branelor.rooms.streams.ui.StreamsFragment;
import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class TabVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final StreamsFragment fragment;
    public boolean visible;

    public TabVisibilityUpdater(StreamsFragment fragment, Continuation continuation) {

        super(2, continuation);

        this.fragment = fragment;

    }
    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        StreamsFragment streamsFragment = this.fragment;
        TabVisibilityUpdater updater = new TabVisibilityUpdater(streamsFragment, continuation);

        // Unboxing means a null argument throws here.
        updater.visible = (Boolean) obj;

        return updater;

    }
    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(obj);

        boolean booleanTrueOrFalse = this.visible;
        // Index 2 is the third tab; with fewer tabs getTabAt returns null and nothing changes.
        TabLayout.Tab tab = fragment.getBinding().tabLayout.getTabAt(2);

        View tabView = null;
        if (tab != null) {

            tabView = tab.view;

        }

        if (tabView != null) {

            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden tab gives up its space.
            tabView.setVisibility(booleanTrueOrFalse ? 0 : 8);

        }

        return Unit.INSTANCE;

    }
    @Override
    public final Object invoke(Object obj, Object obj2) {

        // Unboxed before create, which boxes it again as the Object argument.
        boolean booleanTrueOrFalse = (Boolean) obj;
        TabVisibilityUpdater updater = (TabVisibilityUpdater) create(booleanTrueOrFalse, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;

    }

}
