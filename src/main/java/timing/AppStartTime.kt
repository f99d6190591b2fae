package timing

/** Where API 23 and older can't tell the process start: the time this class was loaded, in System.nanoTime's base. */
object AppStartTime {
    val fallbackStartNanos: Long = System.nanoTime()
}
