package app.attachments.dialog

/** An event of the attachments sheet: a message for the screen to show ([ShowSuccessMessage], [ShowErrorMessage]). */
interface ActivityComponent
