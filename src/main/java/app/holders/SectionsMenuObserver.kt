/*
 * Observer for the sections menu fragment whose action code decides what to do with each emitted
 * value. Action 0 takes a School and submits its sections, dropping SYTALIX ones unless the cached
 * forms flag is set; it also fills the name labels and hasLoaded. Action 1 takes a
 * CurrentSchoolState and rebuilds the list with one SYTALIX_DETAIL entry appended per form. Other
 * codes submit only the organization schools.
 */
package app.holders

import domain.AthleticsFilterEvent
import domain.ChatStatus as SectionType
import domain.School
import com.branelor.app.main.menu.sections.SectionsMenuFragment
import kotlin.jvm.internal.Lambda

class SectionsMenuObserver(
    private val fragment: SectionsMenuFragment,
    private val action: Int
) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        fragment.apply {
            when (action) {
                0 -> {
                    val currentSchool = value as School
                    adapter.submitList(
                        if (sectionsViewModel.sharedPreferencesManager.prefs.getBoolean("school_has_forms_data", false)) currentSchool.sections
                        else currentSchool.sections.filterNot { it.status == SectionType.SYTALIX }
                    )

                    with(binding) {
                        secondaryText.text = currentSchool.name
                        emptyText.text = currentSchool.name
                        // This is true only when the schools list holds a non-organization school
                        // with the same name. A null schools list yields false.
                        hasLoaded =
                            schoolsViewModel.schools.value?.any { (it.name == currentSchool.name && !it.isOrganization) }
                                ?: false
                    }
                }
                1 -> {
                    // A null state leaves the current list untouched.
                    val state = value as CurrentSchoolState?
                    if (state != null) {
                        val school = state.currentSchool
                        // The list is copied into a mutable one because form entries are appended
                        // to it below.
                        val sections = (
                            if (state.schoolHasForms) school.sections
                            else school.sections.filter { it.status != SectionType.SYTALIX }
                        ).toMutableList()
                        // Each visible form gets its own menu entry
                        state.forms?.forEach { form ->
                            sections.add(
                                AthleticsFilterEvent(
                                    form.id.toLong(),
                                    form.name.toString(),
                                    form.iconUrl ?: "forms_v2",
                                    emptyList(),
                                    "",
                                    SectionType.SYTALIX_DETAIL,
                                    0
                                )
                            )
                        }
                        // Example: two base sections plus three forms gives five rows, with the
                        // forms last.
                        adapter.submitList(sections)
                    }
                }
                else -> {
                    // The value must be a List of School. Anything else throws at the cast or
                    // during filtering.
                    @Suppress("UNCHECKED_CAST")
                    organizationAdapter.submitList((value as List<School>).filter { it.isOrganization })
                }
            }
        }
    }
}
