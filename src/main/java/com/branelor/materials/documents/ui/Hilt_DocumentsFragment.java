/*
 * Hilt base for the documents list fragment, built on BaseFragmentVM. Each onAttach wraps the host
 * context in a component-aware ContextWrapper and then calls injectOnce. On its first run
 * injectOnce builds the fragment component through a lazily created FragmentComponentManager and
 * gives the fragment a new document mapper and download file manager. Inflaters and getContext
 * return the wrapper, and view models come from Hilt's fragment factory wrapped around the default
 * one.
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
import app.documents.binding2.DocumentsInjectorD;
import mappers.DocumentMapper;
import managers.DownloadFileManagerImpl;

public abstract class Hilt_DocumentsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Volatile for the double-checked locking in componentManager, so a second thread never reads
     * a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads reach injectOnce, and androidx's onAttach(Context) can call
     * onAttach(Activity) too. The flag limits the assignments to the first call.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A first attach passes because the wrapper is still null. Re-attaching to a different
        // activity throws, because the kept wrapper refers to the earlier host.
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
        // The clone uses a component-aware wrapper, so views inflated for this list fragment see
        // that context.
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
            // super.getContext() is required here because the getContext override calls this
            // method and would recurse.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, and this returns null unless the fix flag is
        // disabled, in which case the previous wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            DocumentsInjectorD injector = (DocumentsInjectorD) generatedComponent();
            injector.getClass();
            final DocumentsFragment documentsFragment = (DocumentsFragment) this;
            // Both collaborators are created new for each fragment instance on its first attach. A
            // re-attach does not replace them, because injected stays true.
            documentsFragment.documentMapper = new DocumentMapper();
            documentsFragment.downloadFileManager = new DownloadFileManagerImpl();
        }
    }
}
