package app.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one fragment from the app-wide and activity components.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
	public final ApplicationComponent singletonImpl;
	public final ViewModelComponent activityImpl;
	public Fragment fragment;

	public FragmentComponentBuilderImpl(ApplicationComponent singletonImpl, ViewModelComponent activityImpl) {
		this.singletonImpl = singletonImpl;
		this.activityImpl = activityImpl;
	}

	@Override
	public FragmentComponentBuilderImpl fragment(Fragment fragment) {
		this.fragment = Preconditions.checkNotNull(fragment);
		return this;
	}

	@Override
	public ServiceComponentImpl build() {
		Preconditions.checkBuilderRequirement(fragment, Fragment.class);
		return new ServiceComponentImpl(singletonImpl, activityImpl);
	}
}
