/*
 * Hands one emitted paging snapshot to the fragment's concat adapter; a value that is not
 * PagingData throws ClassCastException.
 */
package app.ui.diff

import androidx.paging.PagingData
import app.model2.BaseIdEntity
import com.branelor.app.home.combined.ui.ValsaLinFragment

class FeedSourceCollector(
    private val fragment: ValsaLinFragment
) {

    suspend fun invokeSuspend(value: Any?) {
        fragment.concatAdapter.submitData(value as PagingData<BaseIdEntity>)
    }
}
