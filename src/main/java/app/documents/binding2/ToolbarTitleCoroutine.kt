package app.documents.binding2

import com.branelor.materials.documents.ui.DocumentsFragment
import com.branelor.palmsc.R

/**
 * Sets the toolbar title and subtitle, either from the given subtitle or from the loaded feed and school.
 */
suspend fun ToolbarTitleCoroutine(
    showingTitle: Boolean,
    subtitle: String,
    fragment: DocumentsFragment
) {
    // With showingTitle, a fixed title is used; otherwise both lines wait on the school feed and
    // school, suspending until they are available.
    if (showingTitle) {
        fragment.binding.toolbar.title =
            fragment.getString(R.string.materials)
        fragment.binding.toolbar.subtitle = subtitle
    } else {
        fragment.binding.toolbar.title = fragment.listViewModel.currentSectionUseCase.awaitSchoolFeed().name
        fragment.binding.toolbar.subtitle = fragment.listViewModel.currentSchoolUseCase.awaitSchools().name
    }

}
