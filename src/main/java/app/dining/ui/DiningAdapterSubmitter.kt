/*
 * Hands each PagingData for the dining list to the fragment's adapter; submitData suspends while
 * that generation is being shown.
 */
package app.dining.ui

import androidx.paging.PagingData
import app.menu2.Menu
import com.branelor.media.dining.ui.DiningFragment

class DiningAdapterSubmitter(
    val fragment: DiningFragment
) : suspend (PagingData<Menu>) -> Unit {
    override suspend fun invoke(pagingData: PagingData<Menu>) {
        fragment.diningAdapter.submitData(pagingData)
    }
}
