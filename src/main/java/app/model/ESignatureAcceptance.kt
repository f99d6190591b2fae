/*
 * Records whether a question's e-signature was accepted, when it was accepted, and the question's
 * position.
 */
package app.model

data class ESignatureAcceptance(
    val questionId: Int = 0,
    val accepted: Boolean = false,
    val acceptedAt: String = "",
    var questionPosition: Int = 0,
)
