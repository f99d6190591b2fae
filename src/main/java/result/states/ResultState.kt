package result.states

/** Why a call failed: [UnknownFailure], [NotFoundResult], [UnknownResult]. */
interface ResultState
