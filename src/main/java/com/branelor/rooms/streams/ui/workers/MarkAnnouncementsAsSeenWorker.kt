package com.branelor.rooms.streams.ui.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import usecases.MarkAnnouncementsAsSeenUseCase

@HiltWorker
class MarkAnnouncementsAsSeenWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val useCase: MarkAnnouncementsAsSeenUseCase,
    private val dispatcher: CoroutineDispatcher,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Success is reported whenever the use case returns; an exception thrown from it ends the work
     * as a failure.
     */
    override suspend fun doWork(): Result = withContext(dispatcher) {
        useCase()
        Result.success()
    }
}
