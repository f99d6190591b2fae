package mt

import result.Result
import result.Success

object ResultUtils {
    @JvmStatic
    fun isSuccess(result: Result<*>): Boolean = result is Success

    @JvmStatic
    fun isFailure(result: Result<*>): Boolean = result !is Success
}
