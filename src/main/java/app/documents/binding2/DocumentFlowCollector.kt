package app.documents.binding2

import yd.ClassesViewModel
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.bumptech.glide.FlowCollectors

/**
 * Feeds each value of the host's class state into a documents refresh for this list view model.
 */
class DocumentFlowCollector(
    private val host: ClassesViewModel,
    private val viewModel: DocumentsListViewModel,
) {
    suspend fun run() {
        FlowCollectors.collect(host.classStateRef, DocumentsRefreshCoroutine(viewModel))
    }
}
