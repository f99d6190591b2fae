/*
 * Ties the settings fragment to Hilt's per-fragment component and fills its versionName. Both
 * onAttach overloads set up a ContextWrapper over the host context and call
 * injectSettingsFragment, which reads the component on the first attach only and copies the
 * version name into the fragment. componentManager() creates the FragmentComponentManager lazily
 * under componentLock, and generatedComponent reads through it. The wrapper serves getContext and
 * the cloned inflater, and view models come from Hilt's default fragment factory.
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

import app.settings.NotificationStateMarker;

import app.injection.ServiceComponentImpl;






public abstract class Hilt_SettingsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * The ContextWrapper handed out by getContext, not the FragmentComponentManager, which sits in
     * generatedComponentManager.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps versionName from being set again on later attaches of the same instance.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // A wrapper from an earlier attach must belong to this activity; a different activity
        // makes this throw IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Called after ensureComponentManager, so the wrapper already exists while injection runs.
        injectSettingsFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectSettingsFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the component-aware wrapper as their context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The outer null check avoids locking once the manager is set; the inner check under
        // componentLock keeps two threads from each building one.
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
        // Hilt's factory wraps the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Computed on the first attach only, while super.getContext() is the host.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // After detach this returns null, unless the flag disables that, and then the earlier
        // wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void injectSettingsFragment() {
        if (!this.injected) {
            // Set before the lookup, so a lookup that throws is not retried on a later attach.
            this.injected = true;
            // Cast to NotificationStateMarker first; a component that does not implement it throws
            // ClassCastException here.
            NotificationStateMarker notificationStateMarker = (NotificationStateMarker) generatedComponent();
            SettingsFragment settingsFragment = (SettingsFragment) this;
            // The component must be a ServiceComponentImpl; versionName comes from its singleton
            // part.
            ServiceComponentImpl serviceComponentImpl = (ServiceComponentImpl) notificationStateMarker;
            // The provider is read once per instance, so versionName keeps the value read on the
            // first attach.
            settingsFragment.versionName = (String) serviceComponentImpl.singletonImpl.getVersionNameProvider().get();
        }
    }
}
