/*
 * Connects the notifications settings fragment to Hilt's per-fragment component and gives it a
 * permissions manager. Each onAttach overload sets up a ContextWrapper over the host and calls
 * injectNotificationsSettingsFragment, which on the first attach only reads the component and sets
 * the fragment's permissionsManager field. The FragmentComponentManager is built lazily under
 * componentLock by componentManager(), and generatedComponent reads through it. getContext and the
 * cloned inflater share the wrapper, and view models come from Hilt's default fragment factory.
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

import app.settings.NotificationSettingsMarker;

import app.files.PermissionsManagerImpl;

import app.injection.ServiceComponentImpl;






public abstract class Hilt_NotificationsSettingsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * Holds the ContextWrapper; the FragmentComponentManager itself is in
     * generatedComponentManager.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Makes the permissions manager lookup happen once per instance even if both onAttach
     * overloads are called.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // The state check passes on a first attach, when no wrapper exists, and on reattaching to
        // the same activity; any other activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Runs after ensureComponentManager, so the wrapper exists before the component is read.
        injectNotificationsSettingsFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectNotificationsSettingsFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment see the wrapper, which can reach the fragment
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on componentLock; the volatile field makes a manager set by one
        // thread visible to others.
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
        // Hilt's factory delegates to the superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Both fields are filled once, on the first attach, while super.getContext() returns
            // the host.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // A detached fragment gets null here unless the flag disables that, in which case the
        // stored wrapper comes back.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void injectNotificationsSettingsFragment() {
        if (!this.injected) {
            // The flag goes up before the lookup, so a lookup that throws is not retried.
            this.injected = true;
            // The component must implement NotificationSettingsMarker and also be a
            // ServiceComponentImpl; on the next line permissionsManager is filled from the
            // activity-retained permissionsManagerProvider and cast to PermissionsManagerImpl, and
            // this fragment must be a NotificationsSettingsFragment.
            NotificationSettingsMarker notificationsSettingsMarker = (NotificationSettingsMarker) generatedComponent();
            ((NotificationsSettingsFragment) this).permissionsManager = (PermissionsManagerImpl) ((ServiceComponentImpl) notificationsSettingsMarker).activityRetainedImpl.permissionsManagerProvider.get();
        }
    }
}
