package y6

/** Retrofit service of the chat host (made from the chat Retrofit, binding 26). */
interface MessagesApi
