/*
 * Holds a single-checkbox option row and its adapter, which binds it directly.
 */
package app.forms.details

import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding

class MultipleOptionViewHolder(val adapter: FormQuestionAdapter, val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root)
