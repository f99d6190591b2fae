/*
 * Hilt base for the document preview fragment, built on BaseFragmentVM. Each onAttach wraps the
 * host context in a component-aware ContextWrapper and then calls injectOnce. On its first run
 * injectOnce builds the fragment component lazily and stores a new download file manager in the
 * fragment's field. Inflaters and getContext hand out the wrapper, and view models are created
 * through Hilt's fragment factory wrapped around the default one.
 */
package com.branelor.materials.documents.ui;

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
import app.documents.binding2.DocumentsInjectorB;
import managers.DownloadFileManagerImpl;

/**
 * Base for the document preview fragment; on first attach it gets a download manager.
 */
public abstract class Hilt_DocumentPreviewFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Volatile so the double-checked locking in componentManager publishes a fully built manager
     * to every thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Set before the injection work. A second pass, from the other onAttach overload or a later
     * re-attach, skips it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A first attach passes because no wrapper exists yet. A re-attach to a different activity
        // throws, since the kept wrapper still refers to the old one.
        dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.ensureComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater tmpLayoutInflater;
        tmpLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned onto a component-aware wrapper so views inflated for this
        // fragment carry that context.
        return tmpLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(tmpLayoutInflater, this));
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // super.getContext() avoids recursing through the getContext override, which itself
            // calls this method.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Once the fragment has no host context, this returns null unless the fix flag read
        // earlier is disabled, in which case the old wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            DocumentsInjectorB injector = (DocumentsInjectorB) generatedComponent();
            final DocumentPreviewFragment documentPreviewFragment = (DocumentPreviewFragment) this;
            // Throws if the component is null before the fragment field is touched.
            injector.getClass();
            // The manager is created once per fragment instance, on its first attach. A re-attach
            // keeps it because the injected flag stays true.
            documentPreviewFragment.downloadFileManager = new DownloadFileManagerImpl();
        }
    }
}
