package result

/** Outcome of a use case: [Success] with its result, or [NoneState] when there is none. */
interface Result<out T>
