package app.pipeline

import com.bumptech.glide.manager.t_2

/**
 * A context holding custom scalar adapters, indexed by the name of their type.
 */
class RequestContext(
    adapters: LinkedHashMap<String, RequestHandler<*>>,
    val options: t_2,
) : KeyedStep {

    /**
     * Exposed read-only, but backed by the map passed in.
     */
    val adapters: Map<String, RequestHandler<*>> = adapters

    override val key: ContextKey<*>
        get() = Key

    /**
     * @return a builder initialized with the adapters of this [RequestContext]
     */
    fun newBuilder() = CustomScalarAdaptersBuilder().apply {
        adapters.putAll(this@RequestContext.adapters)
    }

    /**
     * The companion object itself is the key for this context.
     */
    companion object Key : ContextKey<RequestContext> {
        @JvmField
        val empty = RequestContext(LinkedHashMap(), t_2(null, null, false, 0))
    }
}
