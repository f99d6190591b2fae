package com.branelor.rooms.streams.ui.announcements

/**
 * One-off messages of the announcement screen: a toast, or the announcement text to show again
 * in place of its translation.
 */
sealed class UiEvent {
    data class ShowToast(val message: String, val error: Boolean) : UiEvent()
    data class UpdateOriginalContent(val content: String) : UiEvent()
    data class ShowTranslatedContent(val content: String) : UiEvent()
}
