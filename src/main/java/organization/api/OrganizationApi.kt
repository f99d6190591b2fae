/*
 * Retrofit service for organization data. Both calls put the parent organization id into the path.
 * They return the raw Response, so callers can check the status before reading the body.
 */
package organization.api

import com.branelor.organization.provider.repository.remote.api.models.LanguagesResponse
import com.branelor.organization.provider.repository.remote.api.models.OrganizationInfoResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface OrganizationApi {
    @GET("v1/p/{parent_organization_id}/secondary_organizations.json")
    suspend fun fetchSecondaryOrganizations(
        @Path("parent_organization_id") parentOrgId: Long,
    ): Response<OrganizationInfoResponse>

    /**
     * Languages use the v2 path, while secondary organizations use v1.
     */
    @GET("v2/p/{parent_organization_id}/languages.json")
    suspend fun fetchLanguages(
        @Path("parent_organization_id") parentOrgId: Long
    ): Response<LanguagesResponse>
}
