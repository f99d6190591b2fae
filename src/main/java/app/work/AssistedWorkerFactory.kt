package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * Builds the app's workers through the creators the component holds, keyed by the worker's class
 * name; a worker it does not know is left to WorkManager's default factory.
 */
class AssistedWorkerFactory(
    private val workerFactories: Map<String, Provider<WorkerCreator>>,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? = workerFactories[workerClassName]?.get()?.create(appContext, workerParameters)
}
