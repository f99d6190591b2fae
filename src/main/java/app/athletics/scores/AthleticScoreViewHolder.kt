/*
 * Holds the row binding so the adapter can fill a recycled row's views.
 */
package app.athletics.scores

import androidx.recyclerview.widget.RecyclerView
import media.athletics.binding.AthleticListItemBinding

class AthleticScoreViewHolder(val binding: AthleticListItemBinding) : RecyclerView.ViewHolder(binding.root)
