/*
 * Retained-activity component that hands out activity component builders and keeps one retained
 * lifecycle object per component instance.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ActivityRetainedComponent implements dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
	public final ApplicationComponent singletonImpl;
	public final ActivityRetainedComponent self = this;
	public Provider providerRef;

	public ActivityRetainedComponent(ApplicationComponent singletonImpl) {
		this.singletonImpl = singletonImpl;

		// DoubleCheck makes the first get() call ProviderFactory, which creates a new
		// RetainedLifecycleImpl, and every later call returns that same object.
		providerRef = DoubleCheck.provider(new ProviderFactory());
	}

	@Override
	public ActivityComponentBuilder activityComponentBuilder() {
		// A new builder on every call, carrying both the application component and this one.
		return new ActivityComponentBuilderImpl(singletonImpl, this);
	}

	@Override
	public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
		// Repeated calls return the same lifecycle, because providerRef is memoized.
		return (ActivityRetainedLifecycle) providerRef.get();
	}
}
