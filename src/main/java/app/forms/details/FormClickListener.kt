/*
 * Handles a tap by setting the fragment's approvedAt and then calling submitApproval. Mode 0 sets
 * approvedAt to an empty string, and any other mode sets it to the view model's formatted current
 * date.
 */
package app.forms.details

import android.view.View
import com.branelor.media.sytalix.details.ESignatureDisclosureAgreementFragment

class FormClickListener(
    val fragment: ESignatureDisclosureAgreementFragment, val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.approvedAt = ""
                fragment.submitApproval()
            }
            else -> {
                fragment.approvedAt = fragment.formViewModel.value.formatCurrentDate()
                fragment.submitApproval()
            }
        }
    }
}
