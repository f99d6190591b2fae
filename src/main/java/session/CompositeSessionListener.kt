/*
 * Forwards each session change to every listener passed in, in argument order; with no listeners,
 * the call does nothing.
 */
package session

import com.datadog.android.rum.RumSessionListener

internal class CompositeSessionListener(
    private vararg val listeners: RumSessionListener
) : RumSessionListener {

    override fun onSessionChanged(
        sessionId: String,
        isDiscarded: Boolean
    ) {
        listeners.forEach {
            it.onSessionChanged(
                sessionId,
                isDiscarded
            )
        }
    }
}
