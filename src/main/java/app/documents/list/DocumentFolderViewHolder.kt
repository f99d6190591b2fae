package app.documents.list

import androidx.core.view.isInvisible
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import bindings.DocumentFolderItemBaseBinding
import documentbinding.DocumentFolderItemBinding
import com.branelor.materials.documents.ui.models.DocumentFolder
import app.documents.events.DocumentEvent
import events.ShowFolderOptions
import kotlinx.coroutines.launch

class DocumentFolderViewHolder(
    val binding: DocumentFolderItemBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bindFolder(folder: DocumentFolder, clickListener: (DocumentEvent) -> Unit, canManage: Boolean) {
        // The cast fails if the inflated binding is not a DocumentFolderItemBinding.
        with(binding as DocumentFolderItemBinding) {
            setFolder(folder)
            // The opened folder goes on the folder stack (the breadcrumbs) above the shown one.
            root.setOnClickListener { viewModel?.run { viewModelScope.launch { loadFolder(folder.folderId) } } }
            // Without manage rights the button stays invisible but keeps its space, so row layout
            // does not shift.
            if (canManage) {
                // Hidden for folders that are neither a child folder nor the root directory
                btnAction.isInvisible = !folder.childFile && !folder.rootDirectory
                // The listener is set even when the button is invisible, which is harmless because
                // invisible views are not clickable.
                btnAction.setOnClickListener {
                    clickListener.invoke(ShowFolderOptions(folder))
                }
            } else {
                btnAction.isInvisible = true
            }
            executePendingBindings()
        }
    }


}
