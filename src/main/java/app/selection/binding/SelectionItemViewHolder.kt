/*
 * Holder for checkable rows; the adapter sets its binding's item directly.
 */
package app.selection.binding

import app.databinding.views.CheckableItemBinding
import app.ui.adapter.LifecycleViewHolder

class SelectionItemViewHolder(
    val binding: CheckableItemBinding
): LifecycleViewHolder(binding)
