/*
 * Implements many small one-argument functions in a single Function1 class, with the id field
 * choosing which one runs. invoke casts its argument to the type that id expects and then does one
 * of two things: it mutates the argument and returns Unit, or it returns a value derived from it.
 * A wrong argument type throws ClassCastException. Navigation-destination and load-state ids pass
 * through nextDestination and updateState, which branch on id a second time. Because of this, the
 * id passed to invoke and the id seen by those helpers are always the same value.
 */
package app.ui.navigation

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.o1_2
import app.navigation.state.BooleanState
import app.navigation.state.IndexSelection
import app.navigation.state.NavController
import app.navigation.state.NavDestination
import app.navigation.state.NavGraphIds
import app.navigation.state.NavOptionsBuilder
import app.observer.ObserverHolder
import collections.EmptyList
import com.branelor.palmsc.R
import config.ConfigKey
import database.DbEntity
import database.DbRow
import java.lang.ref.WeakReference
import paging.InitializeAction
import paging.LoadStatesHolder
import paging.LoadType
import paging.PagingRequest
import paging.RequestAction
import viewmodel.CreationExtras

/**
 * The id is fixed at construction and is the only state, so a single instance always behaves the
 * same way and can be shared freely.
 */
class NavFunctions(
    @JvmField val id: Int,
) : Function1<Any?, Any?> {
    /**
     * Ids 0 to 24 are exposed as shared instances, so callers reuse one object per behaviour
     * instead of allocating a new one.
     */
    companion object {
        @JvmField
        val FUNCTION_0 = NavFunctions(0)

        @JvmField
        val FUNCTION_1 = NavFunctions(1)

        @JvmField
        val FUNCTION_2 = NavFunctions(2)

        @JvmField
        val FUNCTION_3 = NavFunctions(3)

        @JvmField
        val FUNCTION_4 = NavFunctions(4)

        @JvmField
        val FUNCTION_5 = NavFunctions(5)

        @JvmField
        val FUNCTION_6 = NavFunctions(6)

        @JvmField
        val FUNCTION_7 = NavFunctions(7)

        @JvmField
        val FUNCTION_8 = NavFunctions(8)

        @JvmField
        val FUNCTION_9 = NavFunctions(9)

        @JvmField
        val FUNCTION_10 = NavFunctions(10)

        @JvmField
        val FUNCTION_11 = NavFunctions(11)

        @JvmField
        val FUNCTION_12 = NavFunctions(12)

        @JvmField
        val FUNCTION_13 = NavFunctions(13)

        @JvmField
        val FUNCTION_14 = NavFunctions(14)

        @JvmField
        val FUNCTION_15 = NavFunctions(15)

        @JvmField
        val FUNCTION_16 = NavFunctions(16)

        @JvmField
        val FUNCTION_17 = NavFunctions(17)

        @JvmField
        val FUNCTION_18 = NavFunctions(18)

        @JvmField
        val FUNCTION_19 = NavFunctions(19)

        @JvmField
        val FUNCTION_20 = NavFunctions(20)

        @JvmField
        val FUNCTION_21 = NavFunctions(21)

        @JvmField
        val FUNCTION_22 = NavFunctions(22)

        @JvmField
        val FUNCTION_23 = NavFunctions(23)

        @JvmField
        val FUNCTION_24 = NavFunctions(24)

        init {
            NavFunctions(25)
            NavFunctions(26)
            NavFunctions(27)
            NavFunctions(28)
            NavFunctions(29)
        }
    }

    override fun invoke(p1: Any?): Any? =
        when (id) {
            // Zeroes both fields of the selection in place. Like every mutating branch, it returns
            // Unit rather than the argument.
            8 -> {
                p1 as IndexSelection
                p1.enter = 0
                p1.exit = 0
                Unit
            }

            // Sets the flag in place and returns Unit.
            9 -> {
                p1 as BooleanState
                p1.inclusive = true
                Unit
            }

            17, 18, 19 -> {
                // Three ids share this check, which yields true once the referent has been
                // collected.
                isReferenceCleared(p1 as WeakReference<*>)
            }

            12 -> {
                p1 as View
                // Yields null when there is no parent or the parent is not itself a View.
                p1.parent as? View
            }

            0 -> {
                p1 as Context
                // The context is only type-checked; the result is the same empty list whatever is
                // passed.
                EmptyList
            }

            1 -> {
                // Formats one configuration entry with a two-space indent. For example, a key
                // named TIMEOUT with value 30 becomes "  TIMEOUT = 30". A key that is not a
                // ConfigKey throws.
                p1 as Map.Entry<*, *>
                "  ${(p1.key as ConfigKey).name} = ${p1.value}"
            }

            2 -> {
                p1 as CreationExtras
                // The extras are ignored, and a new object is built on every call.
                o1_2()
            }

            15 -> {
                p1 as CreationExtras
                // Like id 2, this ignores the extras and returns a fresh holder on each call.
                ObserverHolder()
            }

            13 -> {
                p1 as View
                // The tag may hold the controller directly or through a WeakReference. A cleared
                // reference, a missing tag or any other tag type all give null.
                val tagValue = p1.getTag(R.id.nav_controller_view_tag)
                when (tagValue) {
                    is WeakReference<*> -> tagValue.get() as NavController?
                    is NavController -> tagValue
                    else -> null
                }
            }

            // Ids 25 to 27 each read one property of the entity; id 28 only checks the type and
            // returns null.
            25 -> {
                p1 as DbEntity
                p1.isReadOnly()
            }

            26 -> {
                p1 as DbEntity
                p1.inTransaction()
            }

            27 -> {
                p1 as DbEntity
                p1.getPath()
            }

            28 -> {
                p1 as DbEntity
                null
            }

            // Ids 5 and 14 share one cast and then split: 5 turns on restoreState and 14 turns on
            // launchSingleTop. Neither touches the other flag.
            5, 14 -> {
                val builder = p1 as NavOptionsBuilder
                when (id) {
                    5 -> {
                        builder.restoreState = true
                    }

                    else -> {
                        builder.launchSingleTop = true
                    }
                }
                Unit
            }

            22, 21 -> {
                // Ids 21 and 22 are told apart inside updateState.
                updateState(p1 as LoadStatesHolder)
                Unit
            }

            3, 4 -> {
                // Ids 3 and 4 behave identically and unwrap one layer of context.
                unwrapContext(p1 as Context)
            }

            10, 11, 6, 7 -> {
                // Four ids share this entry, and nextDestination picks the rule by id.
                nextDestination(p1 as NavDestination)
            }

            23 -> {
                val loadState = p1 as LoadStatesHolder
                // Converts the holder's entries into its load-states form.
                loadState.toLoadStates()
            }

            24 -> {
                val loadState = p1 as LoadStatesHolder
                // Returns the state of the first REFRESH entry, or null when the holder has none.
                loadState.entries.find {
                    it.type == LoadType.REFRESH
                }?.state
            }

            16 -> {
                val action = p1 as PagingRequest
                val request = action as RequestAction
                when (request.kind) {
                    // Both kinds end by invalidating the request's target. The cast to
                    // RequestAction throws for any other PagingRequest subtype.
                    0 -> request.target.invalidate()
                    else -> request.target.invalidate()
                }
                Unit
            }

            20 -> {
                (p1 as () -> Any?).invoke()
                // Runs the zero-argument function for its side effect and discards its result.
                Unit
            }

            else -> {
                // Every id not matched above ends here, including 29, any larger id and negative
                // ids.
                p1 as DbRow
                p1.executeUpdateDelete()
            }
        }

    fun isReferenceCleared(ref: WeakReference<*>): Boolean = ref.get() == null

    /**
     * Removes exactly one layer. A wrapper around a wrapper yields the inner wrapper, and a plain
     * Context yields null.
     */
    fun unwrapContext(context: Context): Context? =
        if (context is ContextWrapper) {
            context.baseContext
        } else {
            null
        }

    /**
     * Ids 6 and 7 walk up only when this destination is its parent's start destination. Id 10
     * walks up unconditionally. Any other id, in practice 11, walks down to the graph's start
     * node.
     */
    fun nextDestination(destination: NavDestination): NavDestination? =
        when (id) {
            // The parent, only when this destination is its start destination
            6, 7 -> destination.parent?.let { parent ->
                if (parent.startDestinationId == destination.id) parent else null
            }

            // Null for a destination that has no parent.
            10 -> destination.parent

            else -> if (destination is NavGraphIds) {
                // Only graph destinations have a start node to look up; any other destination
                // gives null.
                destination.findNode(destination.startDestinationId, true)
            } else {
                null
            }
        }

    /**
     * Id 21 just flags a refresh. Any other id, in practice 22, marks both APPEND and PREPEND as
     * REQUIRES_REFRESH with the same action.
     */
    fun updateState(holder: LoadStatesHolder) {
        when (id) {
            21 -> holder.refreshRequested = true

            else -> {
                val action = InitializeAction.REQUIRES_REFRESH
                holder.setState(LoadType.APPEND, action)
                holder.setState(LoadType.PREPEND, action)
            }
        }
    }
}
