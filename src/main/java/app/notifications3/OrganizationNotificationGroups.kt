/*
 * Builds one flat list of notification groups: schools are sorted with SchoolSortComparator, and
 * each school's groups are appended in the order the groups fetch returned them.
 */
package app.notifications3

import app.repository2.SchoolDataUseCase
import app.sections.domain.SchoolSortComparator
import domain.School
import groups.NotificationGroup
import result.NoneState
import result.Result
import result.Success
import result.get
import result.isSuccess

/**
 * Collects the notification groups of all schools, following the schools' sort order.
 */
class GetNotificationGroupsByOrganizationsUseCase(
    private val getSchoolsUseCase: SchoolDataUseCase,
    private val getNotificationGroupsUseCase: GetNotificationGroupsUseCase,
) {

    suspend fun getGroupsByOrganizations(): Result<*> {

        val schoolsResult = getSchoolsUseCase.fetchSchool()
        val groupsResult = getNotificationGroupsUseCase.getNotificationGroups()

        if (schoolsResult.isSuccess() && groupsResult.isSuccess()) {
            // Groups are bucketed by schoolId, so any group whose schoolId matches no fetched
            // school never reaches the list.
            val groups = (groupsResult.get() as Iterable<NotificationGroup>).groupBy { it.schoolId }
            val schools = (schoolsResult.get() as Iterable<School>).sortedWith(SchoolSortComparator())

            val pushGroups = mutableListOf<NotificationGroup>()

            for (school in schools) {
                val schoolGroups = groups[school.id] ?: emptyList()
                pushGroups.addAll(schoolGroups)
            }

            // An empty list, for example when no school owns any group, is reported as NoneState
            // rather than as an empty Success. A failed fetch of either list also ends in
            // NoneState below.
            return if (pushGroups.isEmpty()) NoneState() else Success(pushGroups)
        }

        return NoneState()
    }

}
