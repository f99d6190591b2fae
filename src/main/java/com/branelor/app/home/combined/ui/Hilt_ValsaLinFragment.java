/*
 * Provides the Hilt dependency-injection setup for ValsaLinFragment. It creates a
 * FragmentComponentManager lazily, wraps the fragment's context and layout inflater so they carry
 * the component, and routes the default ViewModel factory through Hilt. Both onAttach overloads
 * call initContext and then injectIfNeeded, so the context wrapper exists before the component is
 * first used. The injected flag keeps a later attach from resolving dependencies again. The
 * Activity overload also checks that a repeat attach comes from the same activity as the stored
 * wrapper.
 */
package com.branelor.app.home.combined.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import app.injection.ServiceComponentImpl;
import app.ui.diff.DiffInjector;
import com.branelor.core.ui.BaseFragmentVM;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import app.files.PermissionsManagerImpl;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import api.interceptors.SectionsRequestInterceptor;

/**
 * Base class that supplies component creation, a wrapped context and one-time field lookup for
 * ValsaLinFragment.
 */
public abstract class Hilt_ValsaLinFragment<LayoutBinding extends ViewDataBinding> extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first initContext call and is then kept for the life of the fragment,
     * across later attaches.
     */
    public ContextWrapper componentContext;
    /**
     * Set before any dependency is resolved, so a repeat attach, or a nested call during
     * injection, skips the whole body of injectIfNeeded.
     */
    public boolean injected = false;
    /**
     * When true, getContext keeps returning the wrapper even after the superclass context has
     * become null.
     */
    public boolean usesHiltContext;
    /**
     * Guards only the first creation of componentManager; the volatile field lets later reads skip
     * the lock.
     */
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        boolean sameActivity = true;
        // A null wrapper means this is the first attach and counts as the same activity. Otherwise
        // the activity found from the stored wrapper must be the one passed in, or checkState
        // fails with the message below.
        boolean attachedToSameActivity = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        if (!attachedToSameActivity) {
            sameActivity = false;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // The context wrapper is created before injection because injection asks for the
        // component, which this fragment builds on.
        initContext();
        injectIfNeeded();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through the returned inflater see a context wrapped with this fragment's
        // component, not the plain activity context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check avoids the lock once the manager exists, and the
        // inner check keeps two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's fragment factory, which uses it as the
        // delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContext() {
        // Only the first call wraps the context; later calls reuse the first wrapper, which is why
        // onAttach(Activity) insists on the same activity.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null only when the superclass has no context and usesHiltContext is false. In
        // every other case the wrapper is created if needed and returned.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        } else {
            initContext();
            return this.componentContext;
        }
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            // The component from generatedComponent is cast to DiffInjector and then to
            // ServiceComponentImpl, so a component of any other type fails here with
            // ClassCastException.
            DiffInjector appComponent = (DiffInjector) generatedComponent();
            ValsaLinFragment valsaLinFragment = (ValsaLinFragment) this;

            ServiceComponentImpl cast = (ServiceComponentImpl) appComponent;

            // Resolves the fragment's dependencies from the component.
            PermissionsManagerImpl injectValsaLinFragment_MembersInjector_PermissionsManager2 = (PermissionsManagerImpl) cast.activityRetainedImpl.permissionsManagerProvider.get();

            // The interceptor comes from the provider on cast.singletonImpl, while the permissions
            // manager above comes from cast.activityRetainedImpl.
            SectionsRequestInterceptor injectValsaLinFragment_MembersInjector_SectionsRequestInterceptor = (SectionsRequestInterceptor) cast.singletonImpl.getSectionsRequestInterceptorProvider().get();
        }
    }
}
