package result.states

/** Failed outcome, with its [cause]. */
data class Error(val cause: ResultState) : Response<Nothing>
