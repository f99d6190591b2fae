package app.core.common

import app.navigation.state.k0_2

class NavigateTo(val directions: k0_2) : BaseEvent() {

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
