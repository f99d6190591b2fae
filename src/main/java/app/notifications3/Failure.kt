package app.notifications3

class Failure(private val failure: ClassInfoMapper) : Outcome {

    override fun toString(): String {
        return "Failure(failure=$failure)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Failure) return false

        // Equality means the same mapper instance, not an equal one, while hashCode uses the
        // mapper's own hashCode.
        return failure === other.failure
    }

    override fun hashCode(): Int {
        return failure.hashCode()
    }

}
