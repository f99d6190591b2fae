/*
 * Despite its name, this is a Hilt service component. Its one method fills the fields of
 * BlackHatFirebaseMessagingService from the application component held in singletonImpl, building
 * the use cases the service needs at call time.
 */
package app.injection;

import app.auth.api.AuthRepository;
import app.content.usecase.ContentUseCase;
import app.notifications3.CreateNotificationDeviceUseCase;
import app.notifications3.FirstOrgPushSubscriber;
import app.notifications3.GetNotificationDeviceUseCase;
import app.notifications3.GetNotificationGroupsByOrganizationsUseCase;
import app.notifications3.NotificationLookup;

import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService;
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponent;

import firebase.FirebaseProvider;

import kotlinx.coroutines.CoroutineScope;

import subscriptions.GetSubscriptionsUseCase;

public final class FragmentComponentBuilder implements BlackHatFirebaseMessagingService_GeneratedInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
	public final ApplicationComponent singletonImpl;

	public FragmentComponentBuilder(ApplicationComponent singletonImpl) {
		this.singletonImpl = singletonImpl;
	}

	/**
	 * The messaging service's fields: the app scope (binding 19), the auth repository (binding 8),
	 * the first organisation's push subscriber on the notification groups' source, and the
	 * subscriptions of the school client (binding 9) from the content use case (binding 77).
	 */
	@Override
	public void injectBlackHatFirebaseMessagingService(BlackHatFirebaseMessagingService service) {
		// Both values are read through their providers at injection time, once per call to this
		// method.
		service.applicationScope = (CoroutineScope) singletonImpl.getAppScopeProvider().get();
		service.authRepository = (AuthRepository) singletonImpl.getAuthRepositoryProvider().get();
		// The arguments are positional: a recycler config, the create-device use case, the lookup,
		// and the groups use case. The String for the create-device use case comes from slot 22,
		// the same slot the application stores as appSku. createRecyclerConfig is called
		// separately for each of its four uses.
		service.firstOrgPushSubscriber = new FirstOrgPushSubscriber(
			singletonImpl.createRecyclerConfig(),
			new CreateNotificationDeviceUseCase((String) singletonImpl.getProviderSlot22().get(), singletonImpl.createRecyclerConfig(), new FirebaseProvider()),
			new NotificationLookup(singletonImpl.createRecyclerConfig(), singletonImpl.createPagerConfig(), new GetNotificationDeviceUseCase(singletonImpl.createRecyclerConfig())),
			new GetNotificationGroupsByOrganizationsUseCase(singletonImpl.createSyncTaskWithTimer(), singletonImpl.createPagerConfig()));
		// The user id is read once, at injection; a later change of user reaches the service only
		// through another injection.
		service.getSubscriptionsUseCase = new GetSubscriptionsUseCase((Integer) singletonImpl.getCurrentUserIdProvider().get(), (ContentUseCase) singletonImpl.getProviderSlot81().get());
	}
}
