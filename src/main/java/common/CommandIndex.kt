package common

/**
 * The first command of a socket session opens it; the others subscribe.
 */
fun isPrimaryIndex(index: Int): Boolean = index == 0

fun isSecondaryIndex(index: Int): Boolean = index > 0
