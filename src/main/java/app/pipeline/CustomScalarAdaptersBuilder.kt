/*
 * Collects scalar adapters by type name plus options; build hands over the same map instance, not
 * a copy.
 */
package app.pipeline

import com.bumptech.glide.manager.t_2

/**
 * A builder for a [RequestContext]
 */
class CustomScalarAdaptersBuilder {
    @JvmField
    val adapters = LinkedHashMap<String, RequestHandler<*>>()
    @JvmField
    var options: t_2 = t_2(null, null, false, 0)

    fun build() = RequestContext(adapters, options)
}
