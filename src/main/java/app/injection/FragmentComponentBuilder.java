package app.injection;

import app.fcm.sync.SyncInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Injector for the sync entry point; it needs only the app-wide component.
 */
public final class FragmentComponentBuilder implements SyncInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
	public final ApplicationComponent singletonImpl;

	public FragmentComponentBuilder(ApplicationComponent singletonImpl) {
		this.singletonImpl = singletonImpl;
	}
}
