/*
 * Serves three roles on the report screen, chosen by branch. Branch 0 maps a Boolean to the submit
 * button's label. Branch 1 reacts to a report result by navigating to the thread or showing an
 * error snackbar. Any other value maps a Boolean to whether the button is enabled. The two Boolean
 * branches share applyValue, which switches on branch again.
 */
package app.chat.actions

import app.core.common.showSnackbar
import app.ui.binding.ReportMessageBinding
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.palmsc.R

class ReportMessageObserver(
    private val fragment: ReportMessageFragment,
    private val branch: Int,
) : Function1<Any?, Unit> {

    override fun invoke(state: Any?) {
        when (branch) {
            0 -> {
                // The state must be a non-null Boolean here; any other value makes the cast throw.
                applyValue(state as Boolean)
            }
            1 -> {
                ReportMessageFragment.INITIAL_STATE
                // States other than these two are ignored.
                when (state) {
                    is MessageIdState -> {
                        // The thread to return to comes from the fragment's navigation arguments,
                        // not from the state.
                        val thread = (fragment.argsLazy.value as ReportMessageArgs).thread
                        fragment.messagesViewModel.navigate(
                            ReportMessageToThreadAction(thread)
                        )
                    }
                    ReportMessageError -> {
                        val view = (fragment.binding as ReportMessageBinding).root
                        // The snackbar gets the error text and a timeout of 12.
                        view.showSnackbar(
                            fragment.getString(R.string.flag_message_error),
                            active = true,
                            timeout = 12
                        )
                    }
                }
            }
            else -> {
                applyValue(state as Boolean)
            }
        }
    }

    /**
     * Branch 1 never calls this method, so its else arm serves every branch other than 0.
     */
    private fun applyValue(value: Boolean) {
        when (branch) {
            0 -> {
                ReportMessageFragment.INITIAL_STATE
                val button = (fragment.binding as ReportMessageBinding).submitButton
                // True marks a running submission and shows the submitting label, while false
                // restores the submit label.
                if (value) {
                    button.text = fragment.getString(R.string.submitting_report)
                } else {
                    ReportMessageFragment.INITIAL_STATE
                    (fragment.binding as ReportMessageBinding).submitButton.text =
                        fragment.getString(R.string.submit_report)
                }
            }
            else -> {
                // For example, false disables the button and true enables it again.
                ReportMessageFragment.INITIAL_STATE
                (fragment.binding as ReportMessageBinding).submitButton.isEnabled = value
            }
        }
    }
}
