package app.pririlor.coroutines

import androidx.navigation.NavOptionsBuilder
import com.branelor.palmsc.R
import com.branelor.pririlor.RoomsMenuFragment

/**
 * Navigation options of the rooms menu's navigations; [kind] 0 (to settings): the menu leaves
 * the back stack, so going back from settings does not reopen it.
 */
class NavOptionsLambda(
    val kind: Int,
    val fragment: RoomsMenuFragment
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(options: NavOptionsBuilder) {
        when (kind) {
            0 -> options.popUpTo(R.id.rooms_menu_nav_graph) { inclusive = true }
            else -> throw IllegalArgumentException("NavOptionsLambda kind $kind")
        }
    }
}
