/*
 * Runs MarkAnnouncementsSeenJob as background work on the injected dispatcher and returns its
 * Result. WorkManager supplies the context and parameters through assisted injection, while the
 * use case and dispatcher come from the dependency graph.
 */
package com.branelor.rooms.streams.ui.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecases.StreamIdsUseCase
import workers.MarkAnnouncementsSeenJob

class MarkAnnouncementsAsSeenWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    val streamIdsUseCase: StreamIdsUseCase,
    private val dispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * MarkAnnouncementsSeenJob decides success from the server's answer; an exception thrown from
     * it ends the work as a failure.
     */
    override suspend fun doWork(): Result = withContext(dispatcher) {
        // The job receives the worker itself, and the public use case field is reachable from it.
        MarkAnnouncementsSeenJob(this@MarkAnnouncementsAsSeenWorker)()
    }
}
