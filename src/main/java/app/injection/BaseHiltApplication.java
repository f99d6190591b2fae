package app.injection;

import android.app.Application;

import com.branelor.app.application.AppLifecycleObserver;
import com.branelor.app.application.BlackHatApplication;

import java.util.Map;

import app.analytics.AnalyticsSink;
import app.di.ClassDefinitions;
import app.http.OkHttpClientWrapper;
import app.injection.ComponentHolder;
import app.managers.ManagerFunctions;
import app.network.NetworkMonitor;
import app.work.AssistedWorkerFactory;
import dagger.hilt.internal.GeneratedComponentManager;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

/**
 * Base application that builds the Hilt component lazily and injects fields once, in onCreate.
 */
public abstract class BaseHiltApplication extends Application implements GeneratedComponentManager {
	public final dagger.hilt.android.internal.managers.g_2 componentManager = new dagger.hilt.android.internal.managers.g_2(new DispatchingProvider(1, this));
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		return this.componentManager.d();
	}

	@Override
	public void onCreate() {
		// The flag guards against injecting twice if onCreate runs again on the same instance.
		if (!this.injected) {
			this.injected = true;
			
			ComponentHolder holder = (ComponentHolder) this.generatedComponent();
			
			// This cast throws ClassCastException for any subclass other than BlackHatApplication.
			BlackHatApplication app = (BlackHatApplication) this;
			AppComponent component = (AppComponent) holder;
			
			app.applicationScope = (OkHttpClientWrapper) component.providerSlot0.get();
			app.networkMonitor = (NetworkMonitor) component.providerSlot18.get();
			app.managerFunctions = (ManagerFunctions) component.providerSlot4.get();
			app.appLifecycleObserver = new AppLifecycleObserver();
			app.coroutineDispatcher = (CoroutineScope) component.providerSlot19.get();
			app.analytics = (AnalyticsSink) component.providerSlot21.get();
			app.appSku = (String) component.providerSlot22.get();

			// The constructor argument matches the three worker entries put below.
			ClassDefinitions definitions = new ClassDefinitions(3);
			Provider workerProvider = component.providerSlot23;

			// Keys are fully qualified worker class names, so renaming a worker class breaks its
			// lookup.
			definitions.entries.put("com.branelor.submit.assignment.worker.AssignmentMessageThreadWorker", workerProvider);
			definitions.entries.put("com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker", component.providerSlot40);
			definitions.entries.put("com.branelor.chat.ui.worker.MessageThreadWorker", component.providerSlot44);

			Map providerMap = definitions.build();
			AssistedWorkerFactory componentFactory = new AssistedWorkerFactory(providerMap);
			app.componentFactory = componentFactory;
		}
		// Injection runs before super.onCreate, so the fields are already set when base startup
		// runs.
		super.onCreate();
	}
}
