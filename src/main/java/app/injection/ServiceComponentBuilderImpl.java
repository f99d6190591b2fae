package app.injection;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builds the component of one service from the app-wide component.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
	public final ApplicationComponent singletonImpl;
	public Service service;

	public ServiceComponentBuilderImpl(ApplicationComponent singletonImpl) {
		this.singletonImpl = singletonImpl;
	}

	@Override
	public ServiceComponentBuilderImpl service(Service service) {
		this.service = Preconditions.checkNotNull(service);
		return this;
	}

	@Override
	public FragmentComponentBuilder build() {
		Preconditions.checkBuilderRequirement(service, Service.class);
		return new FragmentComponentBuilder(singletonImpl);
	}
}
