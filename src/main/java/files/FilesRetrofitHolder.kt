package files

/**
 * A module the components are built with and hand on; each instance carries the fixed kind its
 * builder gives it (the application component 12, 16 and 24; the view-model component 6 and 9).
 */
class FilesRetrofitHolder(val limit: Int)
