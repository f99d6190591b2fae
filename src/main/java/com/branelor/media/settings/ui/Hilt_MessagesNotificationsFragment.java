/*
 * Ties the messages notifications fragment to Hilt's per-fragment component. Both onAttach
 * overloads set up the context wrapper and then call injectMessagesFragment, which fetches the
 * component once per instance as SettingsEvents and sets no field from it. The
 * FragmentComponentManager is built lazily by componentManager() under componentLock, and
 * generatedComponent reads through it. The same wrapper backs getContext and the fragment's layout
 * inflater, and view models come from Hilt's default fragment factory.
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


import app.settings.SettingsEvents;





public abstract class Hilt_MessagesNotificationsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * The wrapper over the host context, not the FragmentComponentManager, which is kept in
     * generatedComponentManager.
     */
    public ContextWrapper componentManager;
    public boolean disableGetContext;
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Lets injectMessagesFragment do its work only once, whichever onAttach overload runs first.
     */
    public boolean injected = false;

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentManager;
        // If a wrapper exists it must have been made for this same activity; attaching to another
        // activity throws IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The wrapper is set up before injection, so the wrapper already exists while the
        // component is being looked up.
        ensureComponentManager();
        injectMessagesFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectMessagesFragment();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the component-aware wrapper into every view it inflates.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        // The lock is taken only while the manager is still null; the second null check under the
        // lock keeps the manager single.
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
        // Hilt's factory receives the default factory from the superclass as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only when the wrapper is first created, so later attaches keep the first host's
            // wrapper and flag.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no host context this returns null unless the flag disables that, and then the
        // earlier wrapper is returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        ensureComponentManager();
        return this.componentManager;
    }

    public final void injectMessagesFragment() {
        if (!this.injected) {
            // Raised first, so a failing lookup is not repeated on a later attach.
            this.injected = true;
            // The component must implement SettingsEvents, otherwise this cast throws
            // ClassCastException.
            SettingsEvents settingsEvents = (SettingsEvents) generatedComponent();
            // Nothing is injected into the fields; the view model comes from the factory below.
            settingsEvents.getClass();
        }
    }
}
