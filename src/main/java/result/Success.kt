package result

import result.states.Response

/** Successful result holding [result]. */
data class Success<out T>(val result: T?) : Response<T> {
    /** The result, under the name the flow mappers read it. */
    val data: T? get() = result
}
