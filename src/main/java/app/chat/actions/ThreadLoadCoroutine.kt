package app.chat.actions

import androidx.lifecycle.viewModelScope

import androidx.appcompat.app.AppCompatDelegate
import androidx.paging.PagingConfig
import app.callbacks.ThreadCallback
import app.chat.paging.ThreadFetchRequest
import app.viewmodel.ThreadFlowBuilder
import ar.l0_2
import com.branelor.chat.ui.MessagesThreadFragment
import kotlinx.coroutines.flow.collectLatest
import d.q0_2
import java.util.Locale
import kotlinx.coroutines.flow.Flow

/**
 * Coroutine that loads the thread messages and submits each update to the thread adapter.
 */
class ThreadLoadCoroutine(
    private val fragment: MessagesThreadFragment,
) {
    suspend operator fun invoke() {
        val model = fragment.viewModel
        // The first application locale sets the translation language; with none set, the device
        // default language is used.
        val locales = AppCompatDelegate.getApplicationLocales()
        val pagingData = l0_2.l(
            ThreadFlowBuilder(
                5,
                q0_2(
                    PagingConfig(20),
                    ThreadFetchRequest(
                        messagesRepository = model.messagesRepository,
                        flagManager = model.flagManager,
                        threadId = model.selectedThread.value?.id.orEmpty(),
                        lastReadAt = model.selectedThread.value?.lastMessageReadAt ?: 0L,
                        languageCode = (
                            locales[0]?.language
                                ?: Locale.getDefault().language
                            ),
                    ),
                    ThreadCallback(22, model),
                ).D as Flow<*>,
                model,
            ),
            model.viewModelScope,
        )

        val messagesThreadAdapterUpdate = MessagesThreadAdapterUpdate(fragment)
        // Each emitted PagingData is submitted to the adapter in order as it arrives.
        pagingData.collectLatest { messagesThreadAdapterUpdate(it) }
    }
}
