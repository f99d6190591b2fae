/*
 * Reads announcement ids and a class id from the worker's input, sends them to its stream ids use
 * case and turns the outcome into a WorkManager result.
 */
package workers

import androidx.work.ListenableWorker.Result
import com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker
import usecases.ErrorResult
import usecases.StreamIdsSuccess

class MarkAnnouncementsSeenJob(private val worker: MarkAnnouncementsAsSeenWorker) {
    suspend operator fun invoke(): Result {
        val announcementIds = worker.inputData.getStringArray("announcementIds")
            ?.toList()
        val classId = worker.inputData.getString("classId").orEmpty()
        // Without ids the job fails without calling the use case; a missing class id is sent as
        // empty.
        return if (announcementIds == null) {
            Result.failure()
        } else {
            when (worker.streamIdsUseCase.fetchStreamIds(classId, announcementIds)) {
                is StreamIdsSuccess -> {
                    Result.success()
                }
                is ErrorResult -> {
                    Result.failure()
                }
            }
        }
    }
}
