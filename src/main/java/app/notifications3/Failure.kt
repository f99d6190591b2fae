package app.notifications3

import notifications.FailureType

class Failure(val type: FailureType) : Outcome {

    override fun toString(): String {
        return "Failure(failure=$type)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false

        // Equality means the same failure type, while hashCode uses the type's own hashCode.
        return type === other.type
    }

    override fun hashCode(): Int {
        return type.hashCode()
    }

}
