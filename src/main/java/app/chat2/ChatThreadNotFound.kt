package app.chat2

/** The thread lookup's answer when no thread with those members exists yet (the chat service's code 5). */
val ChatThreadNotFound: FindChatThreadResult get() = LoadingState.instance
