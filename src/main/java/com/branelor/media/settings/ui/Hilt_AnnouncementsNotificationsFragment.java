/*
 * Connects the announcements notifications fragment to Hilt's per-fragment component. Either
 * onAttach overload sets up a ContextWrapper over the host context and, on the first attach only,
 * fetches the component as a SettingsRouter without storing anything from it. componentManager()
 * builds the FragmentComponentManager lazily under componentLock, generatedComponent reads through
 * it, and the wrapper serves both getContext and the cloned inflater. View models are created
 * through Hilt's default fragment factory.
 */
package com.branelor.media.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.branelor.core.ui.BaseFragmentVM;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.settings.SettingsRouter;




public abstract class Hilt_AnnouncementsNotificationsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * Despite the name this holds the ContextWrapper; the FragmentComponentManager lives in
     * generatedComponentManager and is returned by componentManager().
     */
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Guards the one-time component lookup, because the framework can call both onAttach overloads
     * on one attach.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A wrapper left from an earlier attach must point at the same activity, or this throws
        // IllegalStateException; the first attach passes because the wrapper is still null.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!this.injected) {
            // The flag is raised before the lookup, so if the lookup throws it is not tried again
            // on a later attach.
            this.injected = true;
            ((SettingsRouter) generatedComponent()).getClass();
            // The preceding line requires the component to implement SettingsRouter, or a
            // ClassCastException is thrown; its getClass call only forces a null check.
            AnnouncementsNotificationsFragment fragment = (AnnouncementsNotificationsFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!this.injected) {
            this.injected = true;
            ((SettingsRouter) generatedComponent()).getClass();
            AnnouncementsNotificationsFragment fragment = (AnnouncementsNotificationsFragment) this;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapper means views inflated for this fragment resolve their context
        // through the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the manager is set, and
        // the second read under the lock stops a second manager from being built.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager;
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to Hilt's factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both values are computed once, on the first attach, while super.getContext() still
            // returns the host.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Once the host context is gone this returns null, unless the flag disables that check, in
        // which case the old wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }
}
