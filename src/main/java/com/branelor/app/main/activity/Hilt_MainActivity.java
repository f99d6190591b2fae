package com.branelor.app.main.activity;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import app.badges.BadgeManager;
import app.injection.ViewModelComponent;
import app.managers.ManagerFunctions;

import com.branelor.core.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base activity that creates MainActivity's component lazily, injects its fields once its context
 * is available and supplies a ViewModel factory backed by the component.
 */
public abstract class Hilt_MainActivity<LayoutBinding extends ViewDataBinding> extends BaseActivity<LayoutBinding> implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_MainActivity() {
        // Registered in the constructor, so injection runs before onCreate reads any field.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read is cheap, and the locked re-check stops two
        // managers being created.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager((Activity) this);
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            MainActivity activity = (MainActivity) this;
            ViewModelComponent component = (ViewModelComponent) generatedComponent();
            activity.badgesNotifier = (BadgeManager) component.singletonImpl.getBadgeManagerProvider().get();
            activity.tracker = (ManagerFunctions) component.singletonImpl.getManagerFunctionsProvider().get();
        }
    }
}
