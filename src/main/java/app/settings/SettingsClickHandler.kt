/*
 * Routes settings-screen callbacks through one function object whose integer id picks the action.
 * Clicks (ids 0, 1, 5) open selection bottom sheets, and each sheet gets a new handler with
 * another id (6, 8, 7), so the user's choice comes back through invoke and reaches the view model.
 * Other ids react to observed values: a Boolean gates two cards and may show an instruction
 * dialog, and a school or school list updates the subtitle, the footer count or the view model.
 */
package app.settings

import android.view.View
import com.branelor.core.ui.InstructionDialog
import com.branelor.media.settings.ui.SettingsFragment
import com.branelor.palmsc.R
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import com.branelor.selectionbottomdialog.showSelectionDialog
import domain.Language
import items.SchoolItem

class SettingsClickHandler(
    private val settingsFragment: SettingsFragment,
    private val handlerId: Int
) : (Any?) -> Unit {
    private fun onClick(view: View) {
        when (handlerId) {
            0 -> {
                // Single-choice sheet for the default organization. When no default is set,
                // SchoolItem("", 0L) is preselected instead, so the array always has one element.
                SelectionBottomSheetDialog.showSelectionDialog(
                    manager = settingsFragment.parentFragmentManager,
                    title = settingsFragment.resources.getString(R.string.settings_default_organization),
                    items = settingsFragment.viewModel.toSchoolItems(settingsFragment.viewModel.schoolsState),
                    selectedItems = arrayOf(settingsFragment.viewModel.defaultSchoolId.value ?: SchoolItem("", 0L)),
                    onlySingleSelection = true,
                    singleSelectAutoDismiss = true,
                    onItemSelected = SettingsClickHandler(settingsFragment, 6)
                )
            }
            1 -> {
                // Multi-choice sheet whose title is the current school text when it is non-null
                // and non-empty, else the resource string. The picked list returns through id 8,
                // which is the else branch of invoke and calls updateSchools.
                SelectionBottomSheetDialog.showSelectionDialog(
                    manager = settingsFragment.parentFragmentManager,
                    title = settingsFragment.viewModel.currentSchoolState.value?.takeIf { it.isNotEmpty() }
                        ?: settingsFragment.resources.getString(R.string.settings_my_organizations),
                    items = settingsFragment.viewModel.toSchoolItems(settingsFragment.viewModel.schoolsState),
                    selectedItems = settingsFragment.viewModel.toSchoolItems(settingsFragment.viewModel.organizationsState),
                    onlySingleSelection = false,
                    singleSelectAutoDismiss = false,
                    onItemsSelected = SettingsClickHandler(settingsFragment, 8)
                )
            }
            5 -> {
                // The cast needs a non-null LanguageState; if its languages list is null, no sheet
                // is shown.
                val languageState = settingsFragment.viewModel.languagesState.value as LanguageState
                val languages = languageState.languages ?: return
                SelectionBottomSheetDialog.showSelectionDialog(
                    manager = settingsFragment.parentFragmentManager,
                    title = settingsFragment.resources.getString(R.string.settings_default_language),
                    items = languages.toTypedArray(),
                    selectedItems = languages.filter { language -> language.name == languageState.currentLanguage?.name }.toTypedArray(),
                    onlySingleSelection = false,
                    singleSelectAutoDismiss = true,
                    notifyItemClick = true,
                    onItemSelected = SettingsClickHandler(settingsFragment, 7)
                )
            }
        }
    }

    /**
     * Id 4 only rewrites the footer, while id 8 or any other id pushes the list to the view model.
     * For example, three selected schools give getQuantityString(organization_count, 3, 3).
     */
    private fun onSchoolsChanged(selected: List<SchoolItem>) {
        when (handlerId) {
            4 -> {
                val schoolCount = selected.size
                settingsFragment.binding.footerText.text = settingsFragment.resources.getQuantityString(
                    R.plurals.organization_count,
                    schoolCount,
                    schoolCount
                )
            }
            else -> settingsFragment.viewModel.updateSchools(selected)
        }
    }

    /**
     * Id 3 only shows the name and accepts null; every other id stores the id as the default and
     * throws on null because of !!.
     */
    private fun onSchoolChanged(selected: SchoolItem?) {
        when (handlerId) {
            3 -> settingsFragment.binding.subtitleText.text = selected?.name
            else -> settingsFragment.viewModel.setDefaultSchool(selected!!.id)
        }
    }

    /**
     * Casts the argument to the type its id expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(selected: Any?) {
        when (handlerId) {
            0 -> onClick(selected as View)
            1 -> onClick(selected as View)
            2 -> {
                val hasOrganizations = selected as Boolean
                // Both cards are clickable only while there are no organizations.
                settingsFragment.binding.cardLanguage.isClickable  = !hasOrganizations
                settingsFragment.binding.cardNotifications.isClickable = !hasOrganizations
                val hasViewedConfigureSettings =
                    settingsFragment.viewModel.sharedPreferencesManager.prefs.getBoolean(
                        "configure_settings_seen",
                        false
                    )
                // The prompt appears on every run while the stored flag is false, and the
                // fragment's own invoke is passed as the dialog's callback.
                if (!hasViewedConfigureSettings) {
                    InstructionDialog.show(
                        settingsFragment.parentFragmentManager,
                        settingsFragment.getString(R.string.configure_settings),
                        htmlContent = settingsFragment.getString(R.string.customize_settings_message),
                        settingsFragment::invoke
                    )
                }
            }
            3 -> onSchoolChanged(selected as SchoolItem?)
            4 -> onSchoolsChanged(selected as List<SchoolItem>)
            5 -> onClick(selected as View)
            6 -> onSchoolChanged(selected as SchoolItem?)
            7 -> settingsFragment.viewModel.onAction(SetLanguageAction(selected as Language))
            else -> onSchoolsChanged(selected as List<SchoolItem>)
        }
    }
}
