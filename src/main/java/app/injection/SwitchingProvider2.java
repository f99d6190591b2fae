package app.injection;

import app.work.WorkerCreator;

/**
 * Worker creator keyed by providerId; the id chooses what the activity-level provider builds.
 */
public final class SwitchingProvider2 implements WorkerCreator {
	public final int providerId;
	public final SingletonProvider activityImpl;

	public SwitchingProvider2(SingletonProvider activityImpl, int providerId) {
		this.providerId = providerId;
		this.activityImpl = activityImpl;
	}
}
