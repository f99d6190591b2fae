/*
 * Hooks TermsOfUseFragment into a Hilt fragment component. The host context is wrapped lazily by
 * inject on first attach or first getContext call. The component is fetched once per instance
 * through a double-checked FragmentComponentManager, and a state check rejects reattaching to a
 * different activity. The wrapper also backs the layout inflater, and the ViewModel factory is
 * routed through Hilt with the framework default passed in.
 */
package com.branelor.auth.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import app.auth.coroutines.AuthCoroutineInjector;




public abstract class Hilt_TermsOfUseFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flipped on first use because onAttach(Context) reaches onAttach(Activity) through super, so
     * without it the block below would run twice.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        dagger.hilt.internal.Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject();
        if (!injected) {
            injected = true;
            // Requires the component to implement AuthCoroutineInjector and this to be a
            // TermsOfUseFragment; otherwise a ClassCastException is thrown during attach.
            AuthCoroutineInjector setSchoolsAction = (AuthCoroutineInjector) generatedComponent();
            TermsOfUseFragment termsOfUseFragment = (TermsOfUseFragment) this;
            // Only a null check on the component remains; no members are injected.
            setSchoolsAction.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject();
        if (!injected) {
            injected = true;
            AuthCoroutineInjector setSchoolsAction = (AuthCoroutineInjector) generatedComponent();
            TermsOfUseFragment termsOfUseFragment = (TermsOfUseFragment) this;
            setSchoolsAction.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Re-checked under componentManagerLock so that only one FragmentComponentManager
                // is ever assigned, even when two threads raced past the outer check.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework default factory is handed to DefaultViewModelFactories as the fallback,
        // with this fragment as the owner.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void inject() {
        // The body runs once per instance: after the wrapper exists, later calls from getContext
        // and onAttach do nothing.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        inject();
        return this.componentContext;
    }
}
