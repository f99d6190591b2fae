package app.network.chain

/**
 * A list together with the current position in it.
 */
class InterceptorChain(
    var interceptors: List<Any>,
    var index: Int,
) {
    /**
     * A new chain always starts at position 0.
     */
    constructor(routes: ArrayList<Any>) : this(routes, 0)

    /**
     * False once index reaches the list size, and immediately for an empty list.
     */
    fun hasNext() = index < interceptors.size

}
