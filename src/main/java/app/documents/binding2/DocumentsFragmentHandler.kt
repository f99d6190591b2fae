/*
 * Routes fragment callbacks through one function object whose integer action, fixed at
 * construction, decides how the untyped input is read: 0 a search query, 1 a document option, 2 a
 * download status, 3 a document event, 4 a menu flag, 5 a loaded folder, and anything else a
 * ViewState. Each branch casts input to its expected type, so a mismatched input throws
 * ClassCastException. Action 1 sets fragment.selectedDocument and, for downloads, registers a new
 * action-2 handler as the status listener. The download-status and delete messages read that same
 * selectedDocument later. Action 5 stores pendingFolderId for later folder reloads.
 */
package app.documents.binding2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.palmsc.R
import app.core.common.sanitizeFileName
import app.core.common.showErrorMessage
import app.core.common.showErrorSnackbar
import app.core.common.showSnackbar
import app.core.common.showSnackbarRes
import app.documents.events.DocumentEvent
import app.documents.events.DocumentOptionsEvent
import app.documents.events.DownloadDocument
import app.documents.events.OpenDocumentDetail
import app.documents.events.OpenDocumentViewer
import app.documents.events.OpenLink
import app.documents.events.ShowDocumentOptions
import attachment.AttachmentType
import app.documents.sheet.DocumentOptionsSheetLauncher
import app.prefs.isNotEmptyList
import app.prefs.isPositive
import app.prefs.unboxLong
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Implements (Any?) -> Unit, so an instance can be passed wherever a one-argument callback is
 * expected.
 */
class DocumentsFragmentHandler(val fragment: DocumentsFragment, val action: Int) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (action) {
            0 -> {
                input as String
                val vm = fragment.listViewModel

                // An empty query leaves search mode once and reopens the current folder
                if (input.isEmpty() && vm.searchActive) {
                    vm.searchActive = false
                    vm.openFolder(vm.currentFolder.value.id.unboxLong())
                } else {
                    // Every other input marks search as active. An empty query while not searching
                    // stops there, while a query such as "ab" also starts a search in the current
                    // folder.
                    vm.searchActive = true
                    if (input.isNotEmpty()) {
                        // The previous search is cancelled before a new one starts, so only the
                        // latest query's results reach updateSearchResults.
                        vm.searchJob?.cancel()
                        // The job runs in the view model's scope, so it outlives this handler and
                        // stops only when the next query cancels it or the view model is cleared.
                        // collectLatest drops an update still being applied when a newer result
                        // arrives.
                        vm.searchJob = vm.viewModelScope.launch {
                            vm.searchUseCase(input, vm.currentFolder.value.id)
                                .collectLatest { vm.updateSearchResults(it) }
                        }
                    }
                }
            }
            1 -> {
                val event = input as DocumentOptionsEvent
                // Stored before dispatch so the detail, download and link branches, the later
                // download-status log and the delete messages all refer to this document.
                fragment.selectedDocument = event.document
                when (event) {
                    is OpenDocumentDetail -> {
                        val action = ActionDocumentsFragmentToDocumentDetailsFragment(
                            event.document.id.toString()
                        )
                        fragment.listViewModel.navigate(action)
                    }
                    is DownloadDocument -> {
                        // Registered before download is called, and every status it reports
                        // reaches a fresh action-2 handler.
                        fragment.downloadFileManager.registerStatusListener(
                            fragment.requireContext(),
                            DocumentsFragmentHandler(fragment, 2)
                        )
                        fragment.downloadFileManager.download(
                            fragment.requireContext(),
                            fragment.selectedDocument.name.sanitizeFileName(),
                            fragment.selectedDocument.downloadUrl
                        )
                        fragment.lifecycleScope.launch {
                            DocumentDownloadCoroutine2(fragment)
                        }
                    }
                    is OpenLink -> {
                        fragment.listViewModel.navigate(
                            ActionDocumentsFragmentToDocumentPreviewFragment(
                                fragment.selectedDocument
                            )
                        )
                    }
                }
            }
            2 -> { // download status
                // Launched in the view lifecycle scope, so a status that arrives after the view is
                // destroyed is not handled.
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    DownloadStatusCoroutine(input as Int, fragment)
                }
            }
            3 -> { // document action
                input as DocumentEvent
                // Map the document to UI options
                val options = fragment.mapper.toOptions(input.document)
                // Both event kinds use the same mapped options. The sheet also receives the edit
                // permission and whether the options describe a link.
                when (input) {
                    is ShowDocumentOptions -> {
                        DocumentOptionsSheetLauncher.show(
                            fragment.childFragmentManager,
                            options,
                            fragment.sortListener,
                            fragment.listViewModel.permissions.canEdit(),
                            options.isLink()
                        )
                    }
                    is OpenDocumentViewer -> {
                        fragment.listViewModel.navigate(
                            ActionDocumentsFragmentToDocumentPreviewFragment(options)
                        )
                    }
                }
            }
            4 -> { // enabling the shared menu
                input as Boolean
                // The flag is inverted: true disables the shared menu and false enables it.
                fragment.sharedMenuViewModel.value.setMenuEnabled(!input)
            }
            5 -> {
                input as DocumentFolder
                // Stored so that a later folder refresh reloads this folder.
                fragment.pendingFolderId = input.folderId
                // The details menu needs edit permission and a positive folder id.
                fragment.binding.toolbar.menu.findItem(R.id.menu_view_details)
                    .setVisible(
                        fragment.listViewModel.permissions.canEdit() && input.folderId.isPositive()
                    )

                fragment.adapter.submitList(input.documents)
            }
            else -> { // loading states
                input as ViewState
                Timber.d("Current state: $input")

                // Errors get a snackbar or toolbar message only while not processing. The delete
                // error gets a formatted toolbar message, and any other error a snackbar of its
                // label.
                if (input.isError() && fragment.listViewModel.processing.value.not()) {
                    if (input.label == R.string.error_delete_document) {
                        val label =
                            if (AttachmentType.FOLDER.matchesMimeType(fragment.selectedDocument.mimeType)) {
                                R.string.document_folder
                            } else {
                                R.string.document_file
                            }

                        val docTypeName = fragment.getString(label)
                        Timber.d("Current $docTypeName = :${fragment.selectedDocument}")
                        fragment.binding.toolbar.showErrorMessage(
                            fragment.resources.getString(
                                R.string.error_delete_document, docTypeName, fragment.selectedDocument.name
                            )
                        )
                    } else fragment.binding.root.showErrorSnackbar(input.label)

                } else if (input.isError() && fragment.listViewModel.processing.value) {
                    // While processing, the error label replaces the status text instead of
                    // showing a snackbar.
                    fragment.binding.statusText.text = fragment.requireContext().getString(input.label)
                } else if (!input.isLoading && input.label != R.string.loading_progress) {
                    if (input.label == R.string.successful_delete_document) {
                        val label =
                            if (AttachmentType.FOLDER.matchesMimeType(fragment.selectedDocument.mimeType)) {
                                R.string.document_folder
                            } else {
                                R.string.document_file
                            }

                        val docTypeName = fragment.getString(
                            label
                        )

                        Timber.d("Current $docTypeName = :${fragment.selectedDocument}")

                        fragment.binding.toolbar.showSnackbar(
                            fragment.resources.getString(
                                R.string.successful_delete_document, docTypeName, fragment.selectedDocument.name
                            )
                        )

                    } else
                        fragment.binding.root.showSnackbarRes(input.label)
                }

                // Whatever state arrives, when this check on the current documents passes, the
                // shared menu is disabled during loading and re-enabled afterwards.
                val documents = fragment.listViewModel.documents.value
                if (documents.isNotEmptyList() || documents.isEmpty())
                    fragment.sharedMenuViewModel.value.setMenuEnabled(!input.isLoading)
            }
        }
    }
}
