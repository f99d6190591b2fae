package chatinput

import androidx.fragment.app.Fragment
import base.OnSendMessageClickListener
import com.branelor.submit.assignment.SubmitAssignmentFragment
import com.branelor.submit.assignment.ViewAssignmentFragment

/**
 * The assignment screens' question card listener: kind 0 sends through [SubmitAssignmentFragment],
 * any other kind through [ViewAssignmentFragment] (HaveQuestionView.sendQuestion reads both fields).
 */
class SendMessageListener(@JvmField val fragment: Fragment, @JvmField val kind: Int) : OnSendMessageClickListener {
    override fun onSendMessageClick(message: String) {
        when (kind) {
            0 -> (fragment as SubmitAssignmentFragment).viewModel.postMessage(message)
            else -> (fragment as ViewAssignmentFragment).viewModel.postMessage(message)
        }
    }
}
