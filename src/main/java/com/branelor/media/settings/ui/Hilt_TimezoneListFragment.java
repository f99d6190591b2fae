package com.branelor.media.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.branelor.core.ui.BaseFragmentVM;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.settings.NotificationSettingsMarker;

import auth.PermissionsManagerImpl;

import app.injection.ServiceComponentImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for TimezoneListFragment; only that fragment may extend it, as the cast during
 * injection requires.
 */
public abstract class Hilt_TimezoneListFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        // Without super in this overload, mCalled is set here so the lifecycle check passes.
        this.mCalled = true;
        ContextWrapper contextWrapper = this.componentManager;
        // Reattaching to a different activity throws, since the cached wrapper is bound to the
        // first activity.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectTimezoneListFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // Injection comes after ensureComponentManager so the component is built with the wrapper
        // present.
        injectTimezoneListFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater wraps its context in one tied to this fragment for views it creates.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // component.ComponentProvider
    public final Object generatedComponent() {
        // The volatile field makes the lock-free first check valid; the recheck stops a second
        // manager being built.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.generatedComponentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while detached, as Fragment does, unless the flag disables this check.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void injectTimezoneListFragment() {
        // Stops repeat injection when both onAttach overloads run in one attach.
        if (!this.injected) {
            this.injected = true;
            NotificationSettingsMarker notificationSettingsMarker = (NotificationSettingsMarker) generatedComponent();
            TimezoneListFragment timezoneListFragment = (TimezoneListFragment) this;
            // Throws ClassCastException unless the component is a ServiceComponentImpl.
            PermissionsManagerImpl permissionsManager = (PermissionsManagerImpl) ((ServiceComponentImpl) notificationSettingsMarker).activityRetainedImpl.permissionsManagerProvider.get();
        }
    }
}
