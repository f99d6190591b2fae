/*
 * Toggles between the staff list and its empty-results text from the adapter's load states,
 * suspending until its coroutine is cancelled.
 */
package app.staff

import android.view.View
import androidx.paging.LoadState
import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.flow.collectLatest

class CollectListJob(private val fragment: StaffFragment) {

    suspend fun run() {
        fragment.adapter.loadStateFlow.collectLatest {
            val loadState = it.refresh
            // Only a finished refresh decides; Loading or Error keep the current visibility, and
            // an empty snapshot shows the empty text.
            if (loadState is LoadState.NotLoading) {
                fragment.binding.rvStaffList.visibility =
                    if (fragment.adapter.snapshot().isNotEmpty()) View.VISIBLE else View.GONE
                fragment.binding.txtEmptyResults.visibility =
                    if (fragment.adapter.snapshot().isNotEmpty()) View.GONE else View.VISIBLE
            }
        }
    }
}
