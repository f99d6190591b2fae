package com.branelor.rooms.assessments.gradedview;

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

import app.assessments.results.ResultsInjector;
import app.core.common.NavigationViewModel;

import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Base for GradedAssessmentFragment that sets up its component, injects it once on attach, and wraps its context
 * and inflater.
 */
public abstract class Hilt_GradedAssessmentFragment<LayoutBinding extends ViewDataBinding>
    extends BaseFragmentVM<LayoutBinding> implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    dagger.hilt.internal.Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Both onAttach overloads can run for one attach, so the flag keeps injection to one call.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      ResultsInjector injector = (ResultsInjector) generatedComponent();
      // Nothing is injected into the fields; the view models come from the factory below.
      injector.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /** The screen's view model, whose navigation events the base collects. */
  public abstract NavigationViewModel getNavigationViewModel();

  /** Wires the bound views (header, list, observers). */
  public abstract void bindViews();

  /** Starts loading the screen's content. */
  public abstract void fetchData();

  @Override
  public NavigationViewModel getBaseViewModel() {
    return getNavigationViewModel();
  }

  @Override
  public void setupViews() {
    bindViews();
    fetchData();
  }

  /** Leaves the screen. */
  public void finish(Object unused) {
    NavHostFragment.findNavController(this).navigateUp();
  }

  /** Tells the message, then leaves the screen. */
  public void messageAndFinish(String message) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    finish(null);
  }
}
