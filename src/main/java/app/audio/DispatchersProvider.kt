package app.audio

import app.holders.SectionIcon
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Hands the coroutine dispatchers to the classes that switch threads, so they are given rather
 * than named in place.
 */
open class DispatchersProvider {
    open val io: CoroutineDispatcher = Dispatchers.IO

    companion object {
        /** The sections menu icon for a section's icon name; other names get [SectionIcon.UNKNOWN]. */
        @JvmStatic
        fun iconFor(name: String): SectionIcon = SectionIcon.entries.firstOrNull { it.key == name } ?: SectionIcon.UNKNOWN
    }
}
