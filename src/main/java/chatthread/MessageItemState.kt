package chatthread

/** The failed-message event the thread screen answers with the resend/delete sheet. */
typealias MessageItemState = app.chat.actions.MessageEditEvent
