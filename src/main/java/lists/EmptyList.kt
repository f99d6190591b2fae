package lists

/**
 * The shared empty list.
 */
object EmptyList {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
