package app.submit.assignment

/** The assignment was turned in; sent on the view model's event flow. */
object SubmitSuccessResult

/** The private comment was sent; sent on the view model's event flow. */
object MessageSentResult
