package result

/** A load that gave [data]. */
class Loaded(val data: Any?)

/** A load that failed. */
class Failed
