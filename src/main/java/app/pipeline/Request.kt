/*
 * Immutable request description; newBuilder copies every field into a RequestBuilder so a variant
 * can be made without changing this instance.
 */
package app.pipeline

import java.util.UUID

class Request(
    val requestUuid: UUID,
    val operation: Descriptor<*>,
    val responseFieldMapper: ResponseFieldMapper<*>?,
    val fragments: List<Fragment<Any>>?,
    val extensions: Map<String, Any?>,
    val executionContext: Step,
    val canBeBatched: Boolean
) {
    fun newBuilder(): RequestBuilder {
        val builder = RequestBuilder(operation, requestUuid, responseFieldMapper)
        builder.fragments = fragments
        builder.extensions = extensions
        // The new builder starts at EmptyContext, whose chain returns its argument, so the copy
        // ends up with this request's context unchanged.
        builder.executionContext = builder.executionContext.chain(executionContext)
        builder.canBeBatched = canBeBatched
        return builder
    }
}
