/*
 * Hilt base for AttachmentViewerFragment, a data-binding fragment on BaseFragmentVM. It wraps the
 * fragment's context in a Hilt context wrapper, lazily creates the fragment's component, and
 * injects the fragment on first attach. Each onAttach calls super first, then
 * ensureComponentManager builds the wrapper from the now-attached base context. Then
 * generatedComponent lazily builds a FragmentComponentManager, and its component is cast to the
 * generated injector. getContext, onGetLayoutInflater and the ViewModel factory all hand out
 * Hilt-aware objects built from that wrapper and component.
 */
package com.branelor.attachments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;


import com.branelor.core.ui.BaseFragmentVM;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import app.attachments.dialog.AttachmentViewerFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_AttachmentViewerFragment<LayoutBinding extends ViewDataBinding>
    extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManager<Object> {
  /**
   * The Hilt wrapper around the base context, created by ensureComponentManager and never cleared,
   * so it outlives a detach.
   */
  public ContextWrapper componentManager;

  /**
   * Captured together with the wrapper; when true, getContext keeps returning the wrapper after
   * the base context is gone.
   */
  public boolean fromParentContext;

  /**
   * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
   */
  public volatile FragmentComponentManager componentSupplier;

  public final Object componentLock = new Object();

  // This boolean is used to make sure that inject is only called once.
  public boolean injectionDone = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentManager;
    // A first attach has no wrapper yet and passes; a later attach must come from the activity the
    // wrapper was built for, otherwise checkState fails.
    boolean hasSameManagerContext =
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity;
    dagger.hilt.internal.Preconditions.checkState(hasSameManagerContext,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    // Runs after super.onAttach so that super.getContext() is non-null when the wrapper is built.
    ensureComponentManager();
    if (!injectionDone) {
      // The flag is set before injecting, so an injection that throws is not tried again; the cast
      // requires the runtime object to be an AttachmentViewerFragment.
      injectionDone = true;
      ((AttachmentViewerFragment_GeneratedInjector) this.generatedComponent())
      .injectAttachmentViewerFragment((AttachmentViewerFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this one has no same-activity check.
    ensureComponentManager();
    if (!injectionDone) {
      injectionDone = true;
      ((AttachmentViewerFragment_GeneratedInjector) this.generatedComponent())
      .injectAttachmentViewerFragment((AttachmentViewerFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    final LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the returned inflater get a Hilt wrapper built from this fragment in
    // place of the inflater's own context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while componentSupplier is still null, and the second check inside
    // stops two threads from each building a manager.
    if (componentSupplier == null) {
      synchronized (componentLock) {
        if (componentSupplier == null) {
          componentSupplier = new FragmentComponentManager(this);
        }
      }
    }
    return componentSupplier.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is passed to Hilt's fragment factory, not replaced.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentManager() {
    if (componentManager == null) {
      componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Computed only when the wrapper is first built, so it reflects the context of the first
      // attach.
      fromParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    // Without an attached context, the wrapper is only returned when the parent context is used.
    if (super.getContext() == null && !fromParentContext) {
      return null;
    }
    // With a null base context this line is reached only when fromParentContext is true, and the
    // wrapper from the first attach is returned.
    ensureComponentManager();
    return componentManager;
  }
}
