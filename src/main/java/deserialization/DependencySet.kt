package deserialization

/** Seven dependencies handed over together, in the order DetailScreenModel takes them. */
data class DependencySet(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
)
