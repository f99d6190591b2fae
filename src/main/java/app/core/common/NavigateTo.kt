/*
 * Navigation event that wraps NavDirections. Equality and hash code depend only on those
 * directions, so two events for equal directions compare equal.
 */
package app.core.common

import androidx.navigation.NavDirections

class NavigateTo(val directions: NavDirections) : BaseEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateTo) return false
        if (directions != other.directions) return false
        return true
    }

    override fun hashCode(): Int {
        return directions.hashCode()
    }

    override fun toString(): String {
        return "To(directions=$directions)"
    }
}
