/*
 * Hilt application whose onCreate starts Firebase, the analytics sink, Datadog RUM and logging,
 * then sets default Firebase event parameters and a Crashlytics key from ManagerFunctions and the
 * injected SKU. It then starts network monitoring, installs the activity injection callbacks and
 * attaches the lifecycle observer to the process lifecycle. WorkManager reads its configuration
 * from this class.
 */
package com.branelor.app.application

import app.analytics.AnalyticsSink
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import com.datadog.android.rum.Rum
import com.datadog.android.rum.RumConfiguration
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import app.injection.BaseHiltApplication
import dagger.hilt.android.HiltAndroidApp
import app.work.AssistedWorkerFactory
import okhttp3.OkHttpClient
import injection.ActivityInjector
import javax.inject.Inject
import javax.inject.Named
import logging.Logger
import app.managers.ManagerFunctions
import app.network.NetworkMonitor
import app.network.NetworkMonitorImpl
import app.prefs.plantLogger

@HiltAndroidApp
class BlackHatApplication : BaseHiltApplication(), androidx.work.Configuration.Provider {
	@Inject
	lateinit var analytics: AnalyticsSink

	@Inject
	lateinit var appLifecycleObserver: AppLifecycleObserver

	@Inject
	lateinit var networkMonitor: NetworkMonitor

	@Inject
	lateinit var coroutineDispatcher: CoroutineScope

	@Inject
	lateinit var applicationScope: OkHttpClient

	@Inject
	@Named("appSku")
	lateinit var appSku: String

	@Inject
	lateinit var managerFunctions: ManagerFunctions

	/**
	 * When null, workManagerConfiguration sets no worker factory and WorkManager keeps its default
	 * one.
	 */
	var componentFactory: AssistedWorkerFactory? = null

	/** WorkManager starts on demand and builds its workers (announcements seen, messages) with the app's factory. */
	override val workManagerConfiguration: androidx.work.Configuration
		get() = androidx.work.Configuration.Builder().apply { componentFactory?.let { setWorkerFactory(it) } }.build()

	override fun onCreate() {
		// Hilt fills the @Inject fields during super.onCreate(), so every lateinit field is read
		// only after this call.
		super.onCreate()

		// A missing manager is only logged, and startup continues either way.
		if (managerFunctions.getManager("1035SC") == null) {
			Logger.log("Manager it is not available")
		}

		// Firebase is initialized before the Analytics and Crashlytics instances below are used.
		FirebaseApp.initializeApp(this)

		analytics.create()

		// Tracks user interactions, long tasks over 100 ms and background events, and samples 15%
		// of sessions.
		val rumConfiguration = RumConfiguration.Builder("<DATADOG_RUM_APPLICATION_ID>")
			.trackUserInteractions()
			.trackLongTasks(100L)
			.trackBackgroundEvents(true)
			.setSessionSampleRate(15f)
			.build()

		Rum.enable(rumConfiguration)

		plantLogger()

		FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)

		// The SKU, school client id and parent org id are attached to every Firebase Analytics
		// event logged afterwards.
		val userProperties = Bundle()
		userProperties.putString("SKU", managerFunctions.getSku("1035SC"))
		userProperties.putInt("SCHOOL_CLIENT_ID", managerFunctions.getSchoolClientId())
		userProperties.putInt("PARENT_ORG_ID", managerFunctions.getSchoolParentId())

		FirebaseAnalytics.getInstance(this).setDefaultEventParameters(userProperties)

		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
		FirebaseCrashlytics.getInstance().setCustomKey("school_sku", appSku)

		// Same check as above, but the manager is looked up by application context.
		if (managerFunctions.getManager(applicationContext) == null) {
			Logger.log("Manager it is not available")
		}

		(networkMonitor as NetworkMonitorImpl).registerNetworkAvailabilityMonitoring()
		registerActivityLifecycleCallbacks(ActivityInjector(this))
		// Lets inBackground follow the whole process rather than a single activity.
		ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
	}
}
