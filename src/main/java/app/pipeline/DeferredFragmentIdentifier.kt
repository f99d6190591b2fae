/*
 * Value key built from a path and an optional label, with equals and hashCode both using the two
 * fields, so it works in sets and as a map key.
 */
package app.pipeline

class DeferredFragmentIdentifier(
    val path: List<Any?>,
    val label: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeferredFragmentIdentifier) return false

        if (path != other.path) return false
        if (label != other.label) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        // Example: a path hash of 7 and a null label give 31 × 7 + 0 = 217.
        result = 31 * result + (label?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeferredFragmentIdentifier(path=$path, label=$label)"
    }
}
