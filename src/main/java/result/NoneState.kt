package result

import result.states.Response

/** Outcome with no result: the call failed or found nothing. */
class NoneState : Response<Nothing> {
    override fun equals(other: Any?): Boolean = other is NoneState

    override fun hashCode(): Int = NoneState::class.hashCode()

    override fun toString(): String = "NoneState"
}
