package app.core.common

import app.prefs.isPositive
import app.prefs.unboxInt
import bv.c_2
import com.branelor.core.ui.BaseFragmentVM
import dl.ExecutorLogs
import fl.HashUtils
import kj.o_2

/**
 * Handles navigation events: navigates to a [NavigateTo] target when the current destination
 * has its action, or goes back on [AppDefaults].
 */
class ActionEventHandler(private val viewModel: BaseFragmentVM) {

    suspend fun handle(event: BaseEvent) {
        if (event is NavigateTo) {
            val entry = o_2.j(viewModel).f()
                ?.o(event.directions.a())
            val layoutType = entry?.a
            if (isPositive(unboxInt(layoutType))) {
                o_2.j(viewModel)
                    .n(event.directions, ExecutorLogs.navOptions())
            } else {
                c_2.a.k(
                    null,
                    HashUtils.concat("Action: ", event.directions.a(), " not found"),
                    arrayOf<Any?>(arrayOf<Any?>())
                )
            }
        } else if (event is AppDefaults) {
            o_2.j(viewModel).o()
        }
    }
}
