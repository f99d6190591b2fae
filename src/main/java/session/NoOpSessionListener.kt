/*
 * Ignores every session change; all instances are equal and share hash 0, so they are
 * interchangeable in sets and maps.
 */
package session

import com.datadog.android.rum.RumSessionListener

internal class NoOpSessionListener : RumSessionListener {
    override fun onSessionChanged(
        sessionId: String,
        isDiscarded: Boolean
    ) {
    }

    override fun equals(other: Any?): Boolean {
        return other is NoOpSessionListener
    }

    override fun hashCode(): Int {
        return 0
    }
}
