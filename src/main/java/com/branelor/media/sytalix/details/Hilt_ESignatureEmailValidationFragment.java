/*
 * Connects the e-signature email validation fragment's base class to Hilt. inject() wraps the
 * framework context in a component-aware ContextWrapper once, and the first attach resolves the
 * generated component as this fragment's entry point. The component manager is created lazily
 * under a lock, and getContext and the layout inflater both hand out the wrapper. The default
 * ViewModel factory is replaced with Hilt's fragment factory built around the base class's
 * default.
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

import app.forms.details.ESignatureEmailValidationEntryPoint;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ESignatureEmailValidationFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
    /**
     * This stays null until inject() first runs, and the null is the guard against rebuilding the
     * wrapper. Building it reads super.getContext(), so the fragment must already be attached.
     */
    public ContextWrapper componentManager;
    /**
     * Declared volatile so that a thread skipping the lock in generatedComponent never sees a
     * partially constructed manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    /**
     * This lock object is used only while creating generatedComponentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Set in inject() from FragmentGetContextFix. It decides whether getContext keeps returning
     * the wrapper once the base context is null.
     */
    public boolean contextHiltAware = false;
    /**
     * The entry-point lookup happens once, even if both onAttach overloads run or the fragment
     * attaches again.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextManager = this.componentManager;
        // Only the Activity overload verifies that an existing wrapper belongs to the same
        // activity. Reattaching to another activity throws IllegalStateException through
        // checkState.
        dagger.hilt.internal.Preconditions.checkState(contextManager == null || FragmentComponentManager.findActivity(contextManager) == activity, "onAttach " +
                "called multiple times with different Context! Hilt Fragments should not be retained.");

        // Runs after super.onAttach so that the base context exists when the wrapper is built.
        inject();
        if (!injected) {
            injected = true;
            // The casts only check the component and fragment types.
            ESignatureEmailValidationEntryPoint entryPoint = (ESignatureEmailValidationEntryPoint) generatedComponent();
            ESignatureEmailValidationFragment fragment = (ESignatureEmailValidationFragment) this;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            // The casts only check the component and fragment types.
            ESignatureEmailValidationEntryPoint entryPoint = (ESignatureEmailValidationEntryPoint) generatedComponent();
            ESignatureEmailValidationFragment fragment = (ESignatureEmailValidationFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned onto the wrapper, so views inflated for this fragment resolve
        // through the component-aware context.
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
        // Only the creation of the manager is locked; later calls go straight to the existing
        // instance.
        return generatedComponentManager.generatedComponent();
    }

    public final void inject() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is sampled once, together with the wrapper, and is never updated
            // afterwards.
            contextHiltAware = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // When the base context is null and the flag is false, this returns null. If the flag is
        // true, the wrapper built earlier is returned even after detach.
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
