/*
 * Application base that builds the Hilt application component lazily through
 * ApplicationComponentManager. In onCreate it copies bindings from that component into the
 * BlackHatApplication fields before Application.onCreate runs. It also maps three worker class
 * names to their providers and installs an AssistedWorkerFactory over that map.
 */
package app.injection;

import android.app.Application;

import com.branelor.app.application.AppLifecycleObserver;
import com.branelor.app.application.BlackHatApplication;

import java.util.Map;

import app.analytics.AnalyticsSink;
import app.managers.ManagerFunctions;
import app.network.NetworkMonitor;
import app.work.AssistedWorkerFactory;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.internal.MapBuilder;
import dagger.hilt.internal.GeneratedComponentManager;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;

public abstract class BaseHiltApplication extends Application implements GeneratedComponentManager {
	public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new DispatchingProvider(1, this));
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return this.componentManager.generatedComponent();
	}

	@Override
	public void onCreate() {
		// The injected flag makes injection run at most once, even if onCreate is entered again.
		if (!this.injected) {
			this.injected = true;
			
			ApplicationInjector holder = (ApplicationInjector) this.generatedComponent();
			
			// This cast throws ClassCastException unless the running application is a
			// BlackHatApplication.
			BlackHatApplication app = (BlackHatApplication) this;
			ApplicationComponent component = (ApplicationComponent) holder;
			
			// Field names and bound types differ here: applicationScope receives the OkHttpClient
			// from slot 17, and coroutineDispatcher the CoroutineScope from slot 20; go by the
			// types.
			app.applicationScope = (OkHttpClient) component.getProviderSlot17().get();
			app.networkMonitor = (NetworkMonitor) component.getProviderSlot18().get();
			app.managerFunctions = (ManagerFunctions) component.getProviderSlot1().get();
			app.appLifecycleObserver = new AppLifecycleObserver();
			app.coroutineDispatcher = (CoroutineScope) component.getProviderSlot20().get();
			app.analytics = (AnalyticsSink) component.getProviderSlot21().get();
			app.appSku = (String) component.getProviderSlot22().get();

			MapBuilder definitions = MapBuilder.newMapBuilder(3);
			Provider workerProvider = component.getProviderSlot39();

			// Keys are worker class names as strings; slot 39 feeds the assignment worker, and
			// slots 43 and 44 the other two.
			definitions.put("com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker", workerProvider);
			definitions.put("com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker", component.getProviderSlot43());
			definitions.put("com.branelor.chat.ui.worker.MessageThreadWorker", component.getProviderSlot44());

			Map providerMap = definitions.build();
			AssistedWorkerFactory componentFactory = new AssistedWorkerFactory(providerMap);
			app.setComponentFactory(componentFactory);
		}
		super.onCreate();
	}
}
