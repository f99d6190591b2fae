package app.injection;

import app.hilt.lifecycle.RetainedLifecycleHolder;

import javax.inject.Provider;

/**
 * Returns a new RetainedLifecycleHolder on each call; any caching is done by the wrapper that
 * holds it.
 */
public final class ProviderFactory implements Provider {
	@Override
	public final Object get() {
		return new RetainedLifecycleHolder();
	}
}
