package submission

import android.widget.TextView
import com.branelor.submit.assignment.SubmitAssignmentViewModel

/** The submit-assignment binding whose answer input DispatchingProvider copies to the view model. */
interface SubmitAssignmentBinding {
    val input: TextView
    val viewModel: SubmitAssignmentViewModel?
}
