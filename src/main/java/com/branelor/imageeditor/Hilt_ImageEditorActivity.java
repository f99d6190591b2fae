/*
 * Hilt base for the image editor activity, built on BaseActivity. The constructor registers a
 * listener that runs inject as soon as the activity's context is available. inject sets the
 * injected flag and creates the activity component through an ActivityComponentManager that is
 * built lazily under a lock. The default view-model factory goes through Hilt's activity factory.
 */
package com.branelor.imageeditor;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.branelor.core.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_ImageEditorActivity<LayoutBinding extends ViewDataBinding> extends BaseActivity<LayoutBinding> implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked locking in componentManager publishes only a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ImageEditorActivity() {
        // ComponentActivity fires this listener during creation, before the subclass's onCreate
        // work, so the component already exists when setup code asks for it.
        addOnContextAvailableListener(context -> inject());
    }

    @Override
    public final ActivityComponentManager componentManager() {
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes a second notification a no-op.
        if (!this.injected) {
            this.injected = true;
            // The activity has no injected fields; the component is only created.
            generatedComponent();
        }
    }
}
