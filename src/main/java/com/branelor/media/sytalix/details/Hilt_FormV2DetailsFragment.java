/*
 * Connects the form details fragment's base class to Hilt. On attach, inject() builds a
 * component-aware ContextWrapper from the framework context once, and the first attach resolves
 * the generated component as the details entry point. The FragmentComponentManager is created
 * lazily under double-checked locking. The wrapper is what getContext returns and what the cloned
 * layout inflater uses. ViewModels are created through Hilt's fragment factory, built around the
 * base class's default.
 */
package com.branelor.media.sytalix.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.branelor.core.ui.BaseFragmentVM;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.forms.details.FormV2DetailsEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FormV2DetailsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
    /**
     * This is null until the first inject(), and that null check prevents a second wrapper. It is
     * built from super.getContext(), which must be non-null at that point.
     */
    public ContextWrapper componentManager;
    /**
     * Declared volatile so the unlocked first check in generatedComponent sees only a fully built
     * manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * This lock object is held only while creating generatedComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Taken from FragmentGetContextFix in inject(). It controls whether getContext still returns
     * the wrapper after the base context becomes null.
     */
    public boolean contextHiltAware = false;
    /**
     * Keeps the entry-point resolution to one run per instance, whichever onAttach overload fires
     * first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextManager = this.componentManager;
        // Only this overload checks that an existing wrapper resolves to the activity being
        // attached. A different activity fails with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextManager == null || FragmentComponentManager.findActivity(contextManager) == activity, "onAttach " +
                "called multiple times with different Context! Hilt Fragments should not be retained.");

        // Runs after super.onAttach so that inject() sees a non-null base context.
        inject();
        if (!injected) {
            injected = true;
            // The casts only check the component and fragment types.
            FormV2DetailsEntryPoint entryPoint = (FormV2DetailsEntryPoint) generatedComponent();
            FormV2DetailsFragment fragment = (FormV2DetailsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        // super.onAttach must run first so super.getContext() is available when inject() builds the wrapper.
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            // The casts only check the component and fragment types.
            FormV2DetailsEntryPoint entryPoint = (FormV2DetailsEntryPoint) generatedComponent();
            FormV2DetailsFragment fragment = (FormV2DetailsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto the wrapper makes inflated views see the component-aware
        // context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily created once, guarded by double-checked locking.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        // Only the first creation takes the lock; later calls use the stored manager directly.
        return generatedComponentManager.generatedComponent();
    }

    public final void inject() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, when the wrapper is built, and is not refreshed on later
            // attaches.
            contextHiltAware = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, this returns null unless the flag was set. With the flag set, the earlier
        // wrapper is returned even though the base context is gone.
        if (super.getContext() == null && !contextHiltAware) {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's default factory is passed in as the delegate that Hilt's fragment
        // factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
