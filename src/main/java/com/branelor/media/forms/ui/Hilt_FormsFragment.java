/*
 * Connects a data-binding fragment base class to Hilt by giving it a component-aware Context and a
 * lazily built fragment component. On attach, inject() wraps the framework context once. The first
 * attach then fetches the generated component and casts it to the fragment's entry point.
 * getContext and onGetLayoutInflater hand out that wrapper instead of the raw context, so lookups
 * and inflated views go through it. The default ViewModel factory is routed through Hilt's
 * fragment factory.
 */
package com.branelor.media.forms.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.branelor.core.ui.BaseFragmentVM;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.forms.observers.FormsFragmentEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FormsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
    /**
     * This is null until the first inject() call, and that null check is what stops the wrapper
     * being rebuilt. It is built from super.getContext(), so it needs the fragment to be attached
     * at that point.
     */
    public ContextWrapper componentManager;
    /**
     * Declared volatile so that the double-checked locking in generatedComponent publishes a fully
     * constructed manager to other threads.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    /**
     * Read once from the FragmentGetContextFix flag in inject(). getContext uses it to decide
     * whether the wrapper is still returned after the base context has gone.
     */
    public boolean contextHiltAware = false;
    /**
     * Ensures the entry-point lookup runs at most once per instance, whichever onAttach overload
     * runs first.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextManager = this.componentManager;
        // Only this overload checks the activity. On a second attach, the stored wrapper must
        // resolve to the same activity, so a fragment reattached to a different activity fails
        // with IllegalStateException.
        dagger.hilt.internal.Preconditions.checkState(contextManager == null || FragmentComponentManager.findActivity(contextManager) == activity, "onAttach " +
                "called multiple times with different Context! Hilt Fragments should not be retained.");

        // Runs after super.onAttach, so super.getContext() is already set when inject() builds the
        // wrapper.
        inject();
        if (!injected) {
            injected = true;
            // The casts only check the component and fragment types.
            FormsFragmentEntryPoint entryPoint = (FormsFragmentEntryPoint) generatedComponent();
            FormsFragment fragment = (FormsFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            // The casts only check the component and fragment types.
            FormsFragmentEntryPoint entryPoint = (FormsFragmentEntryPoint) generatedComponent();
            FormsFragment fragment = (FormsFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component-aware wrapper, so views inflated by this
        // fragment see that context rather than the plain one.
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
        // Each call goes to the single manager instance; only its creation is guarded by the lock.
        return generatedComponentManager.generatedComponent();
    }

    public final void inject() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is captured at the same moment as the wrapper and is never refreshed
            // afterwards.
            contextHiltAware = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once detached, meaning super.getContext() is null, this returns null unless the flag was
        // set. If the flag was set, the previously built wrapper is still returned.
        if (super.getContext() == null && !contextHiltAware) {
            return null;
        }
        inject();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base class's own default factory is passed in as the delegate that Hilt's fragment
        // factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
