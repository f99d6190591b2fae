/*
 * Keeps a document row's binding so the adapter can bind a file into it.
 */
package app.documents.list

import androidx.recyclerview.widget.RecyclerView
import app.documents.binding.DocumentItemBaseBinding

class DocumentFileViewHolder(
    val binding: DocumentItemBaseBinding
) : RecyclerView.ViewHolder(binding.root)
