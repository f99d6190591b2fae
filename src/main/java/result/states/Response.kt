package result.states

import result.Result

/** Outcome of a call to the server: [result.Success] with its value, or [Error] with its cause. */
interface Response<out T> : Result<T>
