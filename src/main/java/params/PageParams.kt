package params

/**
 * A module the components are built with; each instance carries the fixed size its builder gives
 * it (DispatchingProvider passes 4, 6, 8 and 13).
 */
class PageParams(val size: Int)
