/*
 * Dispatches a click on the form details screen by the index fixed at construction: 0 asks the
 * fragment to exit, and any other value opens the privacy policy in a web page.
 */
package app.forms.details

import android.view.View
import androidx.navigation.fragment.findNavController
import app.core.common.hideKeyboard
import com.branelor.media.sytalix.details.FormV2DetailsFragment
import com.branelor.palmsc.R

class FormDetailsClickListener(val fragment: FormV2DetailsFragment, val index: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {

        when (index) {

            0 -> {
                fragment.handleExit()
            }
            else -> {

                // The keyboard is hidden before navigating; the non-null assertion throws if
                // onClick receives a null view.
                hideKeyboard(view!!, fragment.requireActivity().currentFocus)

                fragment.findNavController().navigate(
                    WebPageDirections(
                        url = fragment.requireContext().getString(R.string.privacy_policy_url),
                        title = fragment.requireContext().getString(R.string.privacy_policy_title)
                    )
                )
            }


        }
    }


}
