package chatinput

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.OnSendMessageClickListener
import com.branelor.submit.assignment.SubmitAssignmentViewModel

/**
 * The question card's listener on an assignment screen: [kind] 0 is the submit screen, any other
 * kind the view screen. Both keep their SubmitAssignmentViewModel in the fragment's own store,
 * and the text goes to the teacher as a private comment.
 */
class SendMessageListener(val fragment: Fragment, val kind: Int) : OnSendMessageClickListener {

    override fun onSendMessageClick(message: String) {
        ViewModelProvider(fragment)[SubmitAssignmentViewModel::class.java].postMessage(message)
    }
}
