package h2

/** Work that can be cancelled. */
interface CancellableWork {
    fun cancel()
}
