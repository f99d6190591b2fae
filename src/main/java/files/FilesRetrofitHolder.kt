package files

/**
 * A module the application component is built with; each instance carries the fixed limit its
 * builder gives it (DispatchingProvider passes 12, 16 and 24).
 */
class FilesRetrofitHolder(val limit: Int)
