/*
 * Mutable staging for a Request. It starts with an empty context, no fragments, no extensions and
 * batching off. Request.newBuilder fills it from an existing request, and build freezes it again.
 */
package app.pipeline

import java.util.UUID

class RequestBuilder(
    @JvmField val operation: Descriptor<*>,
    @JvmField internal var requestUuid: UUID,
    @JvmField val responseFieldMapper: ResponseFieldMapper<*>?,
) {

    @JvmField
    internal var executionContext: Step = EmptyContext
    @JvmField
    internal var fragments: List<Fragment<Any>>? = null
    @JvmField
    internal var canBeBatched: Boolean = false
    @JvmField
    internal var extensions: Map<String, Any?>? = null

    /**
     * Builds the [Request]; missing extensions become an empty map.
     */
    fun build(): Request {
        return Request(
            requestUuid = requestUuid,
            operation = operation,
            responseFieldMapper = responseFieldMapper,
            fragments = fragments,
            extensions = extensions ?: emptyMap(),
            executionContext = executionContext,
            canBeBatched = canBeBatched
        )
    }
}
