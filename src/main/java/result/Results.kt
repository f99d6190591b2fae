package result

import result.states.Error

fun Result<*>.isSuccess(): Boolean = this is Success

fun Result<*>.isError(): Boolean = this is Error

@Suppress("UNCHECKED_CAST")
val <T> Result<T>.asSuccess: Success<T>
    get() = this as Success<T>

fun <T> Result<T>.get(): T? = (this as? Success<T>)?.result
