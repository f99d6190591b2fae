/*
 * Handles clicks on the report-message screen. On submit, it reads the typed reason and the
 * fragment's report draft and marks the view model busy through _isTyping. It then runs
 * FlagMessageFlow as a cold flow whose values go to ReportMessageSubmitCoroutine, all inside the
 * view model scope.
 */
package app.chat.actions

import androidx.lifecycle.viewModelScope
import app.chat.FlagMessageFlow
import app.navigation.BindingUtils
import app.prefs.orFalse
import app.ui.binding.ReportMessageBinding
import com.branelor.chat.ui.ReportMessageFragment
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Branch 0 submits the report for the current message, any other branch navigates back.
 */
class ReportMessageClickListener(
    private val fragment: ReportMessageFragment,
    private val branch: Int,
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View) {
        when (branch) {
            0 -> {
                val viewModel = fragment.messagesViewModel
                val reportDraft = fragment.reportDraft
                // The reason is read from the input at click time, so text edited later is not
                // sent.
                val reason = (fragment.binding as ReportMessageBinding).messageInput.text.toString()
                // While isTyping is true, clicks are ignored, and a null value counts as false.
                if (!viewModel.isTyping.value.orFalse()) {
                    // The flag is set before the flow starts, so a second click that arrives
                    // before the flow runs is already ignored.
                    viewModel._isTyping.value = true
                    // FlagMessageFlow writes to this flow's collector, so each value it emits
                    // reaches onEach.
                    flow {
                        FlagMessageFlow(
                            viewModel.messagesRepository,
                            reportDraft.messageId,
                            reason,
                            reportDraft.reasonType
                        ).invoke(this)
                    }
                        .onEach(ReportMessageSubmitCoroutine(viewModel, reportDraft.messageId))
                        .launchIn(viewModel.viewModelScope)
                }
            }
            else -> {
                ReportMessageFragment.INITIAL_STATE
                // Any branch other than 0 only leaves the screen and sends nothing.
                BindingUtils.findNavController(fragment).navigateUp()
            }
        }
    }
}
