package com.branelor.chat.ui.attachments;

import app.chat.actions.ThreadMarkerD;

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

/**
 * Base for a fragment whose dependencies come from a lazily built fragment component; all
 * lifecycle hooks are final so subclasses cannot skip the wiring.
 */
public abstract class Hilt_MessagesThreadAttachmentsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
    public ContextWrapper componentManager;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager component = null;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can receive injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentManager;
        // A second attach is allowed only to the same activity; reattaching to another activity
        // fails here, before the old wrapper is reused.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        // The injected flag makes the injection step run at most once, even when both onAttach
        // overloads fire for one attach.
        if (!this.injected) {
            this.injected = true;
            ThreadMarkerD marker = (ThreadMarkerD) generatedComponent();
            MessagesThreadAttachmentsFragment fragment = (MessagesThreadAttachmentsFragment) this;
            // Nothing is injected here; the component is only checked for null.
            marker.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // With the fix on, a detached fragment reports no context instead of handing out a stale
        // wrapper.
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
        if (!this.injected) {
            this.injected = true;
            ThreadMarkerD marker = (ThreadMarkerD) generatedComponent();
            MessagesThreadAttachmentsFragment fragment = (MessagesThreadAttachmentsFragment) this;
            marker.getClass();
        }
    }

    public final void ensureComponentManager() {
        if (this.componentManager == null) {
            // Built once and kept, so every later getContext returns the same wrapper around the
            // first host context.
            this.componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views see the fragment wrapper as their context, letting views resolve the
        // fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field plus the lock ensure only one component
        // manager is ever created.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    this.component = new FragmentComponentManager(this);
                }
            }
        }
        return this.component.generatedComponent();
    }
}
