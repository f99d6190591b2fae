package app.pipeline

import app.callbacks.ConstantDispatchLambda

/**
 * The empty context. Can be used as a starting point to build a context.
 */
object EmptyContext : Step {
    /**
     * Folding over the empty context returns the initial value untouched.
     */
    override fun <R> apply(initial: R, operation: ConstantDispatchLambda<R>): R = initial

    override operator fun get(key: ContextKey<*>): KeyedStep? {
        return null
    }

    /**
     * Removing a key from nothing leaves nothing.
     */
    override fun then(key: ContextKey<*>) = this

    /**
     * Chaining onto the empty context yields the other context unchanged.
     */
    override fun chain(context: Step) = context
}
