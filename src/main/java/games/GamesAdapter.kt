package games

import androidx.recyclerview.widget.RecyclerView

/**
 * The games list: a row's click animates the list it is shown in.
 */
class GamesAdapter(val recyclerView: RecyclerView)
