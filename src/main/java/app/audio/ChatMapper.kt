package app.audio

/**
 * Maps the chat API's transfer objects to the chat models, and those to the chat database rows.
 */
class ChatMapper
