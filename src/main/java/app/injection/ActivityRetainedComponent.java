package app.injection;

import app.hilt.components.RetainedScopeComponent;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Activity-retained Hilt component; it outlives configuration changes and keeps a reference to the
 * app-wide component.
 */
public final class ActivityRetainedComponent implements RetainedScopeComponent, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, GeneratedComponent {
	public final AppComponent singletonImpl;
	public final ActivityRetainedComponent self = this;
	public Provider providerRef;

	public ActivityRetainedComponent(AppComponent singletonImpl) {
		this.singletonImpl = singletonImpl;

		// DoubleCheck makes the holder a single instance for the life of this component.
		providerRef = DoubleCheck.provider(new ProviderFactory());
	}
}
