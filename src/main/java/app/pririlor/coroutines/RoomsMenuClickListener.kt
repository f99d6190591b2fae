/*
 * Handles clicks on the rooms menu, and clickAction picks the response. Action 0 sets the class
 * selector to the opposite of the dropdown icon's checked state. Action 1 re-applies the selected
 * tab as the feature type and launches a refresh emit. Any other value navigates to the settings
 * graph.
 */
package app.pririlor.coroutines

import androidx.navigation.navOptions
import androidx.lifecycle.viewModelScope

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import com.branelor.pririlor.RoomsMenuFragment
import com.branelor.palmsc.R
import kotlinx.coroutines.launch
import androidx.navigation.fragment.NavHostFragment as BindingUtils

class RoomsMenuClickListener(
    val fragment: RoomsMenuFragment,
    val clickAction: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickAction) {
            0 -> {
                (!fragment.binding.cbRoomsMenuSelectClassDropdownIcon.isChecked).let {
                    fragment.updateClassSelector(it)
                }
            }
            1 -> {
                val viewModel = fragment.viewModel
                val classesViewModel = viewModel.classesViewModel
                // The feature type is set right away, before the refresh coroutine is launched.
                classesViewModel.setFeatureType(classesViewModel.selectedTab)
                viewModel.viewModelScope.launch { viewModel.EmitRefreshSuspend() }
            }
            else -> {
                // Navigation options come from NavOptionsLambda with ID 0, and no arguments or
                // extras are passed.
                BindingUtils.findNavController(fragment)
                    .navigate(R.id.settings_nav_graph, null, navOptions(NavOptionsLambda(0, fragment)), null)
            }
        }
    }

}
