/*
 * Attaches Hilt to MessagesThreadFragment, a BaseFragmentVM, and supplies its one injected field.
 * Both onAttach overloads first make sure a component-aware context wrapper exists, then call
 * inject. inject resolves the fragment component on the first attach only, reaches the singleton
 * FeatureFlags provider through ServiceComponentImpl, and stores the result in mediaPlayerSource.
 * generatedComponent creates the FragmentComponentManager lazily under a lock, while getContext
 * and onGetLayoutInflater expose wrapped contexts tied to the same component.
 */
package com.branelor.chat.ui;

import app.chat.actions.ThreadMarkerC;
import app.injection.ServiceComponentImpl;
import app.prefs.FeatureFlags;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.branelor.core.ui.BaseFragmentVM;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MessagesThreadFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
    /**
     * Null before the first attach. Once created it is returned by getContext and compared against
     * later attaching activities.
     */
    public ContextWrapper componentManager;
    /**
     * Cached alongside componentManager from the base context at creation time.
     */
    public boolean disableGetContextFix;
    /**
     * volatile, so the unsynchronized null check in generatedComponent is correct.
     */
    public volatile FragmentComponentManager component = null;
    public final Object componentLock = new Object();
    /**
     * Flipped before the assignment in inject, so each instance receives mediaPlayerSource once.
     */
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's fragment factory, so ViewModels get this
        // fragment's dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // Rejects reuse of one instance with a different activity by throwing
        // IllegalStateException. A first attach passes because wrapper is null.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // Runs after the wrapper exists, so the component lookup inside inject happens with a
        // context present.
        inject();
    }

    @Override
    public final Context getContext() {
        // While detached, null is returned unless the cached flag disables this.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        // The Context overload also injects. Whichever overload runs first performs the
        // assignment, and the other finds injected already true.
        inject();
    }

    public final void ensureComponentManager() {
        // Wrapper and flag are set together, only once, from the base context seen at that call.
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper, so inflated views can look up this fragment's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while no manager exists, and the second
        // check prevents a duplicate.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }

    /**
     * Idempotent per instance. After the first call, later calls return without touching
     * mediaPlayerSource.
     */
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must be a ServiceComponentImpl, or the following cast throws
            // ClassCastException during attach. FeatureFlags comes from the provider on its
            // singletonImpl and is stored in mediaPlayerSource.
            ThreadMarkerC marker = (ThreadMarkerC) generatedComponent();
            ((MessagesThreadFragment) this).mediaPlayerSource = (FeatureFlags) ((ServiceComponentImpl) marker).singletonImpl.getFeatureFlagsProvider().get();
        }
    }
}
