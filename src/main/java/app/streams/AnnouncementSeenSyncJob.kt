/*
 * Every three seconds, sends the view model's collected selected announcements to a one-time
 * background worker, with their ids and the current class id as input data. It then clears the
 * collection so that the next batch starts empty.
 */
package app.streams

import androidx.work.OneTimeWorkRequest
import androidx.work.workDataOf
import com.branelor.rooms.streams.ui.StreamsViewModel
import com.branelor.rooms.streams.ui.workers.MarkAnnouncementsAsSeenWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.syncSeenAnnouncements(viewModel: StreamsViewModel) {
    // Every three seconds the collected announcements are handed to a worker
    while (isActive) {
        delay(3000L)
        // An empty selection enqueues nothing. The loop ends only when the scope is cancelled, and
        // cancelling also interrupts the delay.
        if (viewModel.selectedItems.isNotEmpty()) {
            val ids = viewModel.selectedItems.map { element -> element.item.id() }.toTypedArray()
            val classId = viewModel.classesRepository.classState.value.data.id
            val inputData = workDataOf(
                "announcementIds" to ids,
                "classId" to classId
            )
            val request = OneTimeWorkRequest.Builder(MarkAnnouncementsAsSeenWorker::class.java)
                .setInputData(inputData)
                .build()
            viewModel.workManager.enqueue(request)
            // Clearing after enqueueing keeps the same ids from being sent again on the next tick.
            viewModel.selectedItems.clear()
        }
    }
}
