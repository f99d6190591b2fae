/*
 * Shows a mixed list of documents, using each row's layout resource id as its view type. File rows
 * are bound in the adapter with one click handler per view, and folder rows are handed to
 * bindFolder. Both binding types get the view model once, when the holder is created, and each
 * bind only sets the row's item and listeners.
 */
package app.documents.list

import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bindings.DocumentFolderItemBaseBinding
import app.documents.binding.DocumentItemBaseBinding
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFile
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.palmsc.R
import app.ui.diff.ItemDiffCallback
import app.documents.events.DocumentEvent

/**
 * Adapter class for RecyclerView.
 */
class DocumentsListAdapter(
    val viewModel: DocumentsListViewModel,
    documentClickListener: (DocumentEvent) -> Unit
) : ListAdapter<Document, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val DIFF_CALLBACK = ItemDiffCallback<Document>(22)
    }

    /**
     * Read once, when the adapter is built, so later changes to canManageState do not reach folder
     * rows bound by this adapter.
     */
    val canManage = viewModel.canManageState.value

    val clickListener : (DocumentEvent) -> Unit = documentClickListener

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a DocumentFile gets the folder layout, and onBindViewHolder then
        // casts it to DocumentFolder.
        return if (getItem(position) is DocumentFile) R.layout.documents_file_item else R.layout.documents_folder_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the file layout creates a folder holder.
        return if (viewType == R.layout.documents_file_item) {
            val v = DocumentItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            v.setViewModel(viewModel)
            DocumentFileViewHolder(v)
        } else {
            val v = DocumentFolderItemBaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            v.setViewModel(viewModel)
            DocumentFolderViewHolder(v)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val document = getItem(position)
        when (holder) {
            is DocumentFileViewHolder -> {
                val file = document as DocumentFile
                // Listeners are set again on every bind, so a recycled holder points at its new
                // file, and executePendingBindings applies the data before the row is drawn.
                with(holder.binding) {
                    setDocument(file)
                    actionButton.setOnClickListener(DocumentClickHandler(clickListener, file, 0))
                    root.setOnClickListener(DocumentClickHandler(clickListener, file, 1))
                    executePendingBindings()
                }
            }
            is DocumentFolderViewHolder -> {
                holder.bindFolder(document as DocumentFolder, clickListener, canManage)
            }
        }
    }

}
