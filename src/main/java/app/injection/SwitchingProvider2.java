package app.injection;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.work.WorkerCreator;

import app.chat.ChatRepository;

import com.branelor.chat.ui.worker.MessageThreadWorker;
import com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker;

import kotlinx.coroutines.CoroutineDispatcher;

import usecases.StreamIdsUseCase;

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

	/**
	 * 0 is the assignment message-thread worker, 1 MarkAnnouncementsAsSeenWorker, 2
	 * MessageThreadWorker (the order of the application's worker map); a worker whose class is not
	 * in the build yet has no case.
	 */
	@Override
	public ListenableWorker create(Context context, WorkerParameters parameters) {
		ApplicationComponent component = activityImpl.getComponent();
		switch (providerId) {
			case 1:
				// The stream ids use case (binding 41) and the IO dispatcher (binding 20).
				return new MarkAnnouncementsAsSeenWorker(context, parameters,
					(StreamIdsUseCase) component.getProviderSlot42().get(),
					(CoroutineDispatcher) component.getIoDispatcherProvider().get());
			case 2:
				// The chat repository (binding 24), which sends the failed message again.
				return new MessageThreadWorker(context, parameters,
					(ChatRepository) component.getProviderSlot38().get());
			default:
				throw new AssertionError(providerId);
		}
	}
}
