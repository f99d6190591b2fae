package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

import javax.inject.Provider;

/**
 * Returns a new RetainedLifecycleImpl on each call; any caching is done by the wrapper that
 * holds it.
 */
public final class ProviderFactory implements Provider {
	@Override
	public final Object get() {
		return new RetainedLifecycleImpl();
	}
}
