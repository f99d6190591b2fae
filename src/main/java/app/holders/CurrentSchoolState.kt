/*
 * Carries the current school, whether it has forms, and optional forms.
 */
package app.holders

import domain.School
import com.branelor.media.sytalix.provider.domain.models.FormV2

class CurrentSchoolState(
    val currentSchool: School,
    val schoolHasForms: Boolean,
    val forms: List<FormV2>?
)
