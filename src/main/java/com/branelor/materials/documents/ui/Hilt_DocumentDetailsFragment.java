/*
 * Hilt base for the document details fragment, built on BaseFragmentVM. Each onAttach first wraps
 * the host context in a component-aware ContextWrapper and then calls injectOnce. injectOnce
 * builds the fragment component through a lazily created FragmentComponentManager and casts it to
 * its injector type. The same wrapper is given to layout inflaters and returned from getContext,
 * and the default view-model factory is routed through Hilt's fragment factory.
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
import app.documents.binding2.DocumentsInjectorA;

/**
 * Base for the document details fragment; it has no injected fields.
 */
public abstract class Hilt_DocumentDetailsFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean contextFixDisabled;
    /**
     * Volatile so the double-checked locking in componentManager never exposes a half-built
     * manager to another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injectOnce, and androidx Fragment's onAttach(Context) also
     * calls onAttach(Activity) when an activity is the host. This flag is what makes the second
     * call do nothing.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // On the first attach the wrapper is null and the check passes. Attaching later to a
        // different activity throws, because the kept wrapper was built for the previous host.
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
        // The cloned inflater is bound to a component-aware wrapper, so views this fragment
        // inflates see that context.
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
            // super.getContext() is used because the getContext override below calls back into
            // this method. The fix flag is read once here, together with the wrapper.
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // After detach, super.getContext() is null. With the fix enabled this returns null, and
        // with it disabled the wrapper from the earlier attach is still returned.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        this.ensureComponentContext();
        return this.componentContext;
    }

    public final void injectOnce() {
        // Guarded so the fields are assigned only on the first attach.
        if (!this.injected) {
            this.injected = true;
            DocumentsInjectorA injector = (DocumentsInjectorA) generatedComponent();
            DocumentDetailsFragment fragment = (DocumentDetailsFragment) this;
            // getClass() throws only if the component is null. Nothing is assigned to the
            // fragment.
            injector.getClass();
        }
    }
}
