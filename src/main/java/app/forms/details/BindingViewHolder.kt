/*
 * Wraps a RootBinding in a LifecycleViewHolder without adding behavior.
 */
package app.forms.details

import app.binding.RootBinding
import app.ui.adapter.LifecycleViewHolder

class BindingViewHolder(binding: RootBinding) : LifecycleViewHolder(binding)
