package version

/** A task that can be cancelled (ConfigHolder cancels the work it holds). */
interface CancelListener {
    fun cancel2()
}
