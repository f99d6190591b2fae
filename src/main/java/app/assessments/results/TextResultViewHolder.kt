/*
 * Holds a text-answer row's binding, exposed so the adapter binds it directly.
 */
package app.assessments.results

import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.AssignmentItemBinding

class TextResultViewHolder(val binding: AssignmentItemBinding) : RecyclerView.ViewHolder(binding.root)
