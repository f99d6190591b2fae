package app.chat.model

/**
 * Mutable so the form fields can be filled in one at a time before submitting.
 */
data class FlagMessageForm(
    var id: String = "",
    var reasonType: String = ""
)
