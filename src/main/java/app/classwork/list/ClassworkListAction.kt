/*
 * Runs one list action on the view model when invoked. Kind 1 retries the current source and
 * reloads, kind 0 refreshes the factory and reloads, and any other kind clears the source's load
 * states.
 */
package app.classwork.list

import com.branelor.classwork.ui.ClassworkListViewModel

internal class ClassworkListAction(val kind: Int, val model: ClassworkListViewModel) : () -> Unit {

    override fun invoke() { this.runAction() }

    fun runAction() {
        when (kind) {
            1 -> {
                model.pagingSourceFactory.sourceLiveData.value?.let { source ->
                        val retry = source.retry
                        // The stored retry is cleared before it is called, so a retry stored again
                        // during the call is kept.
                        source.retry = null
                        retry?.invoke()
                    }
                model.reload()
            }
            0 -> { model.pagingSourceFactory.refresh(); model.reload() }
            else -> model.pagingSourceFactory.sourceLiveData.value?.let { it.loadStates.postValue(null) }
        }
    }
}
