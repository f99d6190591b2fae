package com.branelor.forms.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import forms.RoomsFormsFragment_GeneratedInjector;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base fragment that holds the injection component and wraps the context it hands out.
 */
public abstract class Hilt_RoomsFormsFragment extends Fragment implements GeneratedComponentManager<Object> {
    public boolean contextFixDisabled;
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        mCalled = true;
        ContextWrapper componentContext = this.componentContext;
        // A fragment may be attached again only to the same activity; a different one fails this
        // check.
        dagger.hilt.internal.Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag keeps injection to one run, even if both onAttach overloads are
        // called.
        if (!injected) {
            injected = true;
            RoomsFormsFragment_GeneratedInjector injector = (RoomsFormsFragment_GeneratedInjector) generatedComponent();
            RoomsFormsFragment fragment = (RoomsFormsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The super call must run first so that super.getContext() is set before the wrapper is
        // built.
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            RoomsFormsFragment_GeneratedInjector injector = (RoomsFormsFragment_GeneratedInjector) generatedComponent();
            RoomsFormsFragment fragment = (RoomsFormsFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater tmpLayoutInflater;
        tmpLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper context tied to this fragment, so they can reach its
        // component.
        return tmpLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(tmpLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking; the volatile field makes the manager built by one thread visible
        // to others.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels are created through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        // The wrapper is created once and kept, so later calls return the same instance.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach super.getContext() is null; unless the context fix is disabled, null is
        // returned instead of the kept wrapper.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }
}
