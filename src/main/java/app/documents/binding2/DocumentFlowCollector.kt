/*
 * Passes every value emitted by the host's classState to the documents list refresh, suspending in
 * run until that flow completes or the caller is cancelled.
 */
package app.documents.binding2

import yd.ClassesViewModel
import com.branelor.materials.documents.ui.DocumentsListViewModel
import kotlinx.coroutines.flow.collect

class DocumentFlowCollector(
    private val host: ClassesViewModel,
    private val viewModel: DocumentsListViewModel,
) {
    suspend fun run() {
        val refresh = DocumentsRefreshCoroutine(viewModel, null) as suspend (Any?) -> Unit
        host.classState.collect { refresh(it) }
    }
}
