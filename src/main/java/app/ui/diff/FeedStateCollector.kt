package app.ui.diff

import com.branelor.app.home.combined.ui.ValsaLinFragment
import com.bumptech.glide.e_2

class FeedStateCollector(
    private val fragment: ValsaLinFragment
) {

    /**
     * Each paging data value goes to the fragment's adapter.
     */
    suspend fun invokeSuspend() {
        e_2.j(fragment.valsaLinViewModel.feedPagingData) { value ->
            FeedSourceCollector(fragment).invokeSuspend(value)
        }
    }
}
