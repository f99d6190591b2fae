package app.organization.repository

import domain.Language
import domain.School
import result.states.Response

/** The parent organization's schools and languages, from the server. */
interface OrganizationRepository {
    suspend fun getOrganizationInfo(organizationId: Long): Response<List<School>?>

    suspend fun getLanguages(organizationId: Long): Response<List<Language>?>
}
