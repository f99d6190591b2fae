/*
 * Handles clicks in the sections menu fragment and picks its behavior from the action code fixed
 * at construction. Action 0 toggles the checked label and shows or hides the dividers, list and
 * text to match. Action 1 navigates to the settings graph. Any other code opens the schools bottom
 * sheet.
 */
package app.holders

import android.view.View
import androidx.navigation.fragment.findNavController
import com.branelor.app.main.menu.schools.di.SchoolsMenuBottomSheetDialog
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import com.branelor.palmsc.R

class SectionsMenuClickListener(
    private val fragment: SectionsMenuFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.apply {
            when (action) {
                0 -> {
                    with(binding) {
                        // The new state is the inverse of the current checked state, so every
                        // click flips it. All views below follow that single value.
                        val isActivated = !checkedLabel.isChecked
                        checkedLabel.isChecked = isActivated
                        dividerTop.visibility = if (isActivated) View.VISIBLE else View.GONE
                        primaryList.visibility = if (isActivated) View.VISIBLE else View.GONE
                        dividerBottom.visibility = if (isActivated) View.VISIBLE else View.GONE
                        primaryText.visibility = if (isActivated) View.VISIBLE else View.GONE
                        // Only offered while the current school is listed as a non-organization school
                        contentLayout.visibility =
                            if (isActivated && hasLoaded) View.VISIBLE else View.GONE
                    }
                }
                1 -> {
                    findNavController().navigate(R.id.settings_nav_graph)
                }
                else -> {
                    // Each click creates a new dialog and tags it with its class name in the
                    // parent fragment manager.
                    val schoolsMenuBottomSheetDialog = SchoolsMenuBottomSheetDialog()
                    schoolsMenuBottomSheetDialog.show(
                        parentFragmentManager,
                        SchoolsMenuBottomSheetDialog::class.simpleName
                    )
                }
            }
        }
    }
}
