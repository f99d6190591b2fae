/*
 * Immutable linked chain of keyed steps: each node holds one element and the rest of the chain to
 * its left. apply folds left to right, with the leftmost element seen first. then drops the
 * outermost element that answers a key and rebuilds only the nodes it must. get walks leftward
 * without recursion.
 */
package app.pipeline

import app.callbacks.ConstantDispatchLambda

class CombinedContext(
    val element: KeyedStep,
    val left: Step,
) : Step {
    /**
     * For Combined(C, Combined(B, A)) the operation sees A, then B, then C.
     */
    override fun <R> apply(initial: R, operation: ConstantDispatchLambda<R>): R =
        operation(left.apply(initial, operation), element)

    override fun then(key: ContextKey<*>): Step {
        // Only this outermost match is dropped; a deeper element with the same key stays.
        element[key]?.let { return left }
        val newLeft = left.then(key)
        return when {
            // Identity checks reuse this node when nothing below it changed, and stop a node from
            // wrapping EmptyContext.
            newLeft === left -> this
            newLeft === EmptyContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun get(key: ContextKey<*>): KeyedStep? {
        // The lookup always resolves the request context key.
        val requestContextKey = RequestContext.Key
        var cur = this
        while (true) {
            cur.element[requestContextKey]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[requestContextKey]
            }
        }
    }
}
