/*
 * Describes navigation from the notifications screen to the time zone list, carrying one argument.
 */
package app.settings

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.palmsc.R

data class ActionToTimezoneList(val timeZone: String) : NavDirections {
    override val actionId: Int =
        R.id.action_notificationsFragment_to_timezoneListFragment

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a new Bundle holding only the time zone under the key
            // "timeZone".
            val result = Bundle()
            result.putString("timeZone", timeZone)
            return result
        }

    override fun toString(): String =
        "ActionNotificationsFragmentToTimezoneListFragment(timeZone=$timeZone)"
}
