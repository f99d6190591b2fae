/*
 * Maps the checked report reason button to a report reason and passes it to the report fragment.
 */
package app.chat.actions

import android.widget.RadioGroup
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.palmsc.R

/**
 * Listener for changes in report reason radio buttons
 */
internal class ReportReasonListener(private val fragment: ReportMessageFragment)
    : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Reads the group's current checked id, not the checkedId argument; any other id,
        // including none checked, gives the other reason.
        when(group.checkedRadioButtonId){
            R.id.rb_illegal -> fragment.onReasonSelected(ReportReason.REASON_TYPE_ILLEGAL)
            R.id.rb_inappropiate -> fragment.onReasonSelected(ReportReason.REASON_TYPE_INAPPROPRIATE)
            R.id.rb_bullyng -> fragment.onReasonSelected(ReportReason.REASON_TYPE_BULLYING)
            else -> fragment.onReasonSelected(ReportReason.REASON_TYPE_OTHER)
        }
    }
}
