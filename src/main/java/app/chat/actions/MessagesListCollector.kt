/*
 * Restarts the list paging coroutine each time the fragment reaches STARTED and cancels it when
 * the fragment stops; the call suspends until the lifecycle is destroyed.
 */
package app.chat.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.branelor.chat.ui.MessagesListFragment

suspend fun MessagesListCollector(
    f: MessagesListFragment,
    manager: LinearLayoutManager
) {

    f.repeatOnLifecycle(Lifecycle.State.STARTED) { MessagesListPagingCoroutine(f, manager).invoke() }

}
