package session

import tracking.SessionListener

internal class CompositeSessionListener(
    private vararg val listeners: SessionListener
) : SessionListener {

    override fun onSessionChanged(
        sessionId: String,
        isDiscarded: Boolean
    ) {
        // Notifies listeners in constructor order; a throwing listener stops the rest.
        listeners.forEach {
            it.onSessionChanged(
                sessionId,
                isDiscarded
            )
        }
    }
}
