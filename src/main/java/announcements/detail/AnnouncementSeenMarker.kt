/*
 * Handles a stream detail result. For a success it maps the stream to an announcement UI model on
 * the main thread, adds the class and ward names, publishes the model through the view model and
 * shows its original text. It then enqueues a one-time background request that marks the
 * announcement as seen. Any other result is ignored.
 */
package announcements.detail

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel
import com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.streams.model.AnnouncementStreamUi
import usecases.StreamDetailsResult
import usecases.StreamSuccessResult

internal class AnnouncementSeenMarker(
    private val viewModel: AnnouncementDetailViewModel,
    private val ids: String
) {
    suspend fun markSeen(state: StreamDetailsResult) {
        when (state) {
            is StreamSuccessResult -> {
                // Setting LiveData.value must happen on the main thread, so mapping and publishing
                // switch to Dispatchers.Main.
                withContext(Dispatchers.Main) {
                    val announcement = viewModel.streamPostMapper.toStreamPostUi(
                        state.stream
                    ) as AnnouncementStreamUi
                    // The names come from the result rather than from the mapped stream, and they
                    // are set before publishing so observers see them.
                    announcement.className = state.className
                    announcement.wardName = state.wardName
                    viewModel.announcementLiveData.value = announcement
                    // The announcement's own text shows first; the toolbar offers its translation.
                    viewModel.showOriginal(announcement)
                }

                val classId = state.stream.classId

                // The worker receives ids as a single-element string array under
                // "announcementIds", without splitting, and the stream's class id under "classId".
                val workRequest =
                    OneTimeWorkRequestBuilder<MarkAnnouncementsAsSeenWorker>()
                        .setInputData(
                            workDataOf(
                                "announcementIds" to listOf(ids).toTypedArray(),
                                "classId" to classId
                            )
                        )
                        .build()

                // The request is enqueued only after the main-thread block has returned, so the UI
                // is already updated by then.
                viewModel.workManager.enqueue(workRequest)
            }
            else -> {}
        }
    }
}
