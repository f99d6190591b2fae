package games

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the row binding so a click can expand the row without looking views up again.
 */
class GamesViewHolder(val binding: GameItemBinding) : RecyclerView.ViewHolder(binding.root)
