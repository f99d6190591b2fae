package app.injection;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one activity from the app-wide and activity-retained components.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
	public final ApplicationComponent singletonImpl;
	public final ActivityRetainedComponent activityRetainedImpl;
	public Activity activity;

	public ActivityComponentBuilderImpl(ApplicationComponent singletonImpl, ActivityRetainedComponent activityRetainedImpl) {
		this.singletonImpl = singletonImpl;
		this.activityRetainedImpl = activityRetainedImpl;
	}

	@Override
	public ActivityComponentBuilderImpl activity(Activity activity) {
		this.activity = Preconditions.checkNotNull(activity);
		return this;
	}

	@Override
	public ViewModelComponent build() {
		Preconditions.checkBuilderRequirement(activity, Activity.class);
		return new ViewModelComponent(singletonImpl, activityRetainedImpl);
	}
}
