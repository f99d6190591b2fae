package result.states

import result.Result

/** An API call's successful answer [data]. */
class ApiSuccess(val data: Any?) : Result<Any?>
