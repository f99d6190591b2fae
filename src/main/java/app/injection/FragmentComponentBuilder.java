package app.injection;

import app.fcm.sync.SyncInjector;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Injector for the sync entry point; it needs only the app-wide component.
 */
public final class FragmentComponentBuilder implements SyncInjector, GeneratedComponent {
	public final AppComponent singletonImpl;

	public FragmentComponentBuilder(AppComponent singletonImpl) {
		this.singletonImpl = singletonImpl;
	}
}
