/*
 * Loads one document's info for the details screen and reports progress through the view model's
 * flows. A coroutine on the view model's scope and dispatcher emits a loading state and fetches by
 * the id from the navigation arguments. It then emits either an error state with retry, or a
 * cleared state followed by the mapped DocumentDetail.
 */
package app.documents.binding2

import androidx.lifecycle.viewModelScope
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentDetailsFragment
import com.branelor.materials.documents.ui.models.DocumentDetail
import com.branelor.materials.documents.ui.models.Owner
import com.branelor.palmsc.R
import kotlinx.coroutines.launch
import result.Success
import result.isSuccess
import timber.log.Timber
import v8.DocumentModel

class DocumentDetailsLoader(private val fragment: DocumentDetailsFragment) {
    operator fun invoke() {
        val viewModel = fragment.viewModel.value
        val documentId = fragment.navArgsLazy.value.documentId

        viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.viewStateFlow.emit(ViewState(isLoading = true))
            val result = viewModel.getFileInfo.fetchFile(documentId)
            // On failure the coroutine ends here, so documentDetailFlow gets nothing for this
            // attempt.
            if (!result.isSuccess()) {
                viewModel.viewStateFlow.emit(
                    ViewState(
                        label = R.string.no_documents_error,
                        showRetry = true
                    )
                )
                Timber.d("Couldn't get Document :${documentId} info")
                return@launch
            }

            viewModel.viewStateFlow.emit(ViewState())
            // A successful result is read as a DocumentModel and copied field by field into the UI
            // models.
            val docModel = (result as Success<*>).result as DocumentModel
            val owner = Owner(
                id = docModel.owner.id,
                name = docModel.owner.name,
                email = docModel.owner.email,
                avatarUrl = docModel.owner.avatarUrl
            )
            // sharedWith is flattened into one comma-separated string, so two entries a and b
            // become "a, b".
            val detail = DocumentDetail(
                id = docModel.id,
                name = docModel.name,
                mimeType = docModel.mimeType,
                createdAt = docModel.createdAt,
                updatedAt = docModel.updatedAt,
                downloadUrl = docModel.downloadUrl,
                sharedWith = docModel.sharedWith.joinToString(", "),
                owner = owner,
                path = docModel.path,
                size = docModel.size,
                isShared = docModel.isShared
            )
            viewModel.documentDetailFlow.emit(detail)
        }
    }
}
