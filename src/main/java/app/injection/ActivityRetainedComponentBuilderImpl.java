package app.injection;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builds the activity-retained component for one activity's retained scope.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
	public final ApplicationComponent singletonImpl;
	public SavedStateHandleHolder savedStateHandleHolder;

	public ActivityRetainedComponentBuilderImpl(ApplicationComponent singletonImpl) {
		this.singletonImpl = singletonImpl;
	}

	@Override
	public ActivityRetainedComponentBuilderImpl savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
		this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
		return this;
	}

	@Override
	public ActivityRetainedComponent build() {
		Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
		return new ActivityRetainedComponent(singletonImpl);
	}
}
