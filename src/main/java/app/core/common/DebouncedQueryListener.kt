package app.core.common

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * Hands the search text to [onQuery] once it has stopped changing for a short while.
 */
class DebouncedQueryListener(
    private val job: Ref.ObjectRef<Job?>,
    private val scope: LifecycleCoroutineScope,
    private val onQuery: (String) -> Unit,
) : SearchView.OnQueryTextListener {

    override fun onQueryTextSubmit(query: String?): Boolean = false

    override fun onQueryTextChange(newText: String?): Boolean {
        job.debounceQuery(scope, 500L, onQuery, newText)
        return true
    }
}
