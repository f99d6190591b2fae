/*
 * Handles a section pick in the menu by comparing the picked item with the current feed section,
 * which it fetches with a suspending call. Reselecting the current item only posts a fresh Any()
 * to backingState. A detail-status pick builds form details, navigates, then posts to
 * backingState. Any other status asks the use case to switch sections and posts nothing.
 */
package app.holders

import app.forms.details.NavigateToFormV2DetailsFragment
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import domain.AthleticsFilterEvent
import domain.ChatStatus

class SectionsMenuItemSelector(private val viewModel: SectionsMenuViewModel, private val selectedItem: AthleticsFilterEvent) {

    suspend fun select() {
        // get the currently selected item
        val firstItem = viewModel.currentSectionUseCase.awaitSchoolFeed()

        // check the current section
        if (firstItem.id == selectedItem.id && firstItem.status == selectedItem.status) {
            viewModel.backingState.postValue(Any())
        } else {
            when (selectedItem.status) {
                ChatStatus.SYTALIX_DETAIL -> {
                    // Sections must be loaded and hold the id as a string, or !! or first()
                    // throws. For example, selected id 42 matches section id "42".
                    viewModel.sections!!.first { it.id == selectedItem.id.toString() }.let { item ->
                        val formDetailsRequest = FormDetailsRequest(
                            productID = item.id,
                            id = item.uniqueId.toString(),
                            titleString = item.name.toString(),
                            titleEncodedValue = "",
                            status = item.status.toString(),
                            brandId = item.brandId.orEmpty(),
                            description = item.description.orEmpty()
                        )
                        val args = formDetailsRequest.toFormV2()
                        // buttons are shown only for these status ordinals
                        val showButtons = when (selectedItem.status.ordinal) {
                            // This depends on ChatStatus declaration order, so reordering the enum
                            // changes which statuses show buttons.
                            0, 1, 3, 13 -> true
                            else -> false
                        }
                        viewModel.navigate(NavigateToFormV2DetailsFragment(form = args, sourceNewForm = showButtons))
                        viewModel.backingState.postValue(Any())
                    }
                }
                else -> {
                    // The selected id and status are forwarded unchanged, with null as the second
                    // argument.
                    viewModel.currentSectionUseCase.selectSchoolFromFeed(selectedItem.id, null, selectedItem.status)
                }
            }
        }
    }
}
