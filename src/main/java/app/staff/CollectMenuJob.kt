/*
 * Feeds each new staff paging stream into the adapter after scrolling to the top; a newer stream
 * cancels the pending submit.
 */
package app.staff

import com.branelor.media.staff.ui.StaffFragment
import kotlinx.coroutines.flow.collectLatest

class CollectMenuJob(private val fragment: StaffFragment) {

    suspend fun run() {
        fragment.viewModel.staffPages.collectLatest {
            fragment.binding.rvStaffList.scrollToPosition(0)
            fragment.adapter.submitData(it)
        }
    }
}
