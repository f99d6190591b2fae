/*
 * Row holder pairing a feature item binding with its adapter; the binding's root is the row view.
 */
package app.pririlor.coroutines

import androidx.recyclerview.widget.RecyclerView
import common.FeatureItemBinding

class BindingViewHolder(
    val adapter: FeatureAdapter,
    val binding: FeatureItemBinding,
) : RecyclerView.ViewHolder(binding.root)
