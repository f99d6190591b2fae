package com.branelor.imageeditor;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import builders.ViewModelFactoryDefaults;

import callbacks.ContextCallback;

import com.branelor.core.ui.BaseActivity;
import com.google.android.gms.internal.measurement.m3_2;

import components.ComponentHolder;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import factory.ActivityViewModelFactory;
import factory.ViewModelFactoryEntryPoint;

import injection.ActivityComponentImpl;

import java.util.Objects;
import java.util.Set;

/**
 * Base activity that creates its component lazily and supplies a ViewModel factory backed by the
 * component.
 */
public abstract class Hilt_ImageEditorActivity<LayoutBinding extends ViewDataBinding> extends BaseActivity<LayoutBinding> implements ComponentHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ImageEditorActivity() {
        // Registered in the constructor, so the callback is in place before any lifecycle event.
        this.u(new ContextCallback(this, 2));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked read is cheap, and the locked re-check stops two
        // managers being created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is read first and must be non-null; requireNonNull throws otherwise.
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // The entry point is fetched from this activity's component on each call; no factory is
        // cached.
        m3_2 factoryParts = ((ActivityComponentImpl) (ViewModelFactoryEntryPoint) dagger.hilt.EntryPoints.get(this, ViewModelFactoryEntryPoint.class)).createViewModelFactory();
        return new ActivityViewModelFactory((Set) factoryParts.D, Objects.requireNonNull(defaultFactory), (ViewModelFactoryDefaults) factoryParts.E);
    }
}
