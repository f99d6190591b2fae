/*
 * Hilt base for the document options bottom sheet, built on BottomSheetDialogFragment. Each
 * onAttach wraps the host context in a component-aware ContextWrapper and then calls injectOnce.
 * On its first run injectOnce builds the fragment component lazily and sets a new permissions
 * manager on the dialog. The wrapper is handed to inflaters and returned from getContext, and view
 * models go through Hilt's fragment factory.
 */
package com.branelor.materials.documents.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import app.documents.binding2.DocumentsInjectorC;
import app.files.PermissionsManagerImpl;

/**
 * Base for the document options sheet; on first attach it gets the permissions manager.
 */
public abstract class Hilt_DocumentsBottomSheetDialog extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Volatile so another thread never sees the manager before its construction in
     * componentManager completes.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Guards injectOnce. The androidx onAttach(Context) can call onAttach(Activity) in the same
     * attach, and both overloads here call injectOnce.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // The first attach passes with no wrapper yet. A later attach to another activity throws,
        // because the wrapper built earlier belongs to the first host.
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
        // Views the sheet inflates get the component-aware wrapper as their context, not the bare
        // host context.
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
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read once, when the wrapper is first built, and later decides what
            // getContext returns after detach.
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // With no host context and the fix enabled this returns null. With the fix disabled the
        // earlier wrapper is returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    public final void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            DocumentsInjectorC injector = (DocumentsInjectorC) generatedComponent();
            // Throws if the component is null. Then a new PermissionsManagerImpl is stored on the
            // dialog, only on this first pass.
            injector.getClass();
            ((DocumentsBottomSheetDialog) this).permissionsManager = new PermissionsManagerImpl();
        }
    }
}
