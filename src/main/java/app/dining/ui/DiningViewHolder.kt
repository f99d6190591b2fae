/*
 * A lifecycle-aware row holder that exposes its dining binding with the concrete type.
 */
package app.dining.ui

import app.dining.binding.DiningBindingBase

class DiningViewHolder(
    binding: DiningBindingBase
) : app.ui.adapter.LifecycleViewHolder(binding) {
    val binding: DiningBindingBase = binding
}
