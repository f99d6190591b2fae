package util

/** The success/failure checks of results, under the name the flow filters call. */
typealias ResultUtils = mt.ResultUtils
