package app.pririlor.coroutines

import androidx.recyclerview.widget.x1_2
import q1.FeatureItemBinding

/**
 * Row holder for FeatureAdapter that keeps the item binding.
 */
class BindingViewHolder(
    val adapter: FeatureAdapter,
    val binding: FeatureItemBinding,
) : x1_2(binding.root)
