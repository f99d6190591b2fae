/*
 * Builds a SectionMapper over messagesRepository with key 2 and collects its stateFlow into
 * UiStateCollector with key 9.
 */
package app.chat.actions

import app.assessment.data.SectionMapper
import com.branelor.chat.ui.MessagesThreadViewModel

suspend fun MessagesThreadViewModel.loadThreadState() {
    val source = SectionMapper(2, messagesRepository)
    source.stateFlow.collect(androidx.databinding.UiStateCollector(9, this))
}
