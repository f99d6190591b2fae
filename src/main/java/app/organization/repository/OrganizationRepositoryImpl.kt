/*
 * Fetches an organization's schools and its languages through the API and maps the transfer
 * objects into domain models. Each method wraps its API call in a try block and returns an Error
 * carrying the unknown failure when the call throws or the response is unsuccessful. Otherwise it
 * returns a Success whose list is never null and is empty when the body or its list is missing.
 * Missing scalar fields fall back through orDefault, unboxInt and orFalse instead of failing the
 * whole response.
 */
package app.organization.repository

import app.prefs.orFalse
import app.prefs.unboxInt
import domain.AthleticsFilterEvent
import domain.ChatStatus
import domain.Language
import domain.School
import domain.SchoolSettings
import domain.SectionFilter
import features.FeatureType
import mappers.OrganizationMapper
import organization.api.OrganizationApi
import result.states.Error
import result.states.Response
import result.Success
import result.states.UnknownFailure

/**
 * Holds no state beyond the two injected dependencies.
 */
class OrganizationRepositoryImpl(
    private val api: OrganizationApi,
    private val mapper: OrganizationMapper
) : OrganizationRepository {

    /**
     * Each school's sections become AthleticsFilterEvent entries whose status comes from the
     * section's feature keys. isDefault is always false here.
     */
    override suspend fun getOrganizationInfo(organizationId: Long): Response<List<School>?> {
        val response = try {
            api.fetchSecondaryOrganizations(organizationId)
        } catch (e: Exception) {
            // Every thrown exception collapses into the same failure value, so callers cannot tell
            // a network problem from a parsing one.
            return Error(UnknownFailure.INSTANCE)
        }

        return if (response.isSuccessful()) {
            val body = response.body()
            // The feature flags are read once for the whole organization, so formsScreenEnabled is
            // the same for every school in the list.
            val featureFlags = body?.featureFlags
            val allSchools = body?.schools?.map { schoolsDTO ->
                School(
                    id = schoolsDTO.id.orDefault(),
                    name = schoolsDTO.name.orDefault(),
                    token = schoolsDTO.token.orDefault(),
                    schoolAlias = schoolsDTO.organizationAlias.orDefault(),
                    position = schoolsDTO.position.unboxInt(),
                    events = schoolsDTO.sections?.map { sectionDTO ->
                        // The section type is taken from its first feature key, if that key is not blank
                        val type = (sectionDTO.features?.firstOrNull() ?: "").takeIf { it.isNotBlank() }

                        // FeatureType values are scanned in declaration order, and the first whose
                        // keywords contain the type wins. A first key that is absent, empty or
                        // only spaces leaves type null, so nothing matches and the result is
                        // UNKNOWN.
                        val feature = FeatureType.values().firstOrNull { featureType ->
                            type != null && type in featureType.keywords
                        } ?: FeatureType.UNKNOWN

                        // This is an expression without an else branch, so a new FeatureType entry
                        // will not compile until it is given a ChatStatus here.
                        val chatStatus = when (feature) {
                            FeatureType.LIVE_FEED -> ChatStatus.LIVE_FEED
                            FeatureType.NEWS -> ChatStatus.NEWS
                            FeatureType.EVENTS -> ChatStatus.EVENTS
                            FeatureType.ATHLETICS -> ChatStatus.ATHLETICS
                            FeatureType.STAFF -> ChatStatus.STAFF
                            FeatureType.DINING -> ChatStatus.DINING
                            FeatureType.NOTIFICATIONS -> ChatStatus.NOTIFICATIONS
                            FeatureType.DOCUMENTS -> ChatStatus.DOCUMENTS
                            FeatureType.SETTINGS -> ChatStatus.SETTINGS
                            FeatureType.PAGES -> ChatStatus.PAGES
                            FeatureType.FORMS -> ChatStatus.FORMS
                            FeatureType.SOCIAL_MEDIA -> ChatStatus.SOCIAL_MEDIA
                            FeatureType.UNKNOWN -> ChatStatus.UNKNOWN
                        }
                        // The link comes only from the section's forms link, and is the default
                        // value when links is null.
                        AthleticsFilterEvent(
                            id = sectionDTO.id.orDefault(),
                            name = sectionDTO.name.orDefault(),
                            iconUrl = sectionDTO.icon.orDefault(),
                            filters = sectionDTO.filters?.map { filterDTO ->
                                SectionFilter(
                                    id = filterDTO.id.orDefault(),
                                    name = filterDTO.name.orDefault(),
                                    position = filterDTO.position.unboxInt()
                                )
                            }.orEmpty(),
                            link = sectionDTO.links?.forms.orDefault(),
                            status = chatStatus,
                            position = sectionDTO.position.unboxInt()
                        )
                    }.orEmpty(),
                    isDefault = false,
                    schoolSettings = SchoolSettings(
                        isCombineedFeedEnabled = schoolsDTO.settings?.mobile?.isCombineedFeedEnabled.orFalse(),
                        homeScreenEnabled = schoolsDTO.settings?.mobile?.isHomeScreenEnabled.orFalse(),
                        formsScreenEnabled = featureFlags?.isFormsEnabled.orFalse(),
                        appToggleName = schoolsDTO.settings?.mobile?.appToggleName.orDefault(),
                        appButtonText = schoolsDTO.settings?.mobile?.appButtonText.orDefault(),
                    ),
                    logoUrl = schoolsDTO.logoUrl.orDefault()
                )
            }
            // A successful response with no body or no schools yields an empty list rather than an
            // error.
            Success(allSchools.orEmpty())
        } else {
            Error(UnknownFailure.INSTANCE)
        }
    }

    override suspend fun getLanguages(organizationId: Long): Response<List<Language>?> {
        val response = try {
            api.fetchLanguages(organizationId)
        } catch (e: Exception) {
            return Error(UnknownFailure.INSTANCE)
        }

        return if (response.isSuccessful()) {
            val body = response.body()
            // mapNotNull drops any entry whose code or language is null, empty or whitespace. For
            // example, code "en" with language "" is skipped.
            val allLanguages = body?.languages?.mapNotNull { dto ->
                val code = dto.code
                val language = dto.language
                if (code.isNullOrBlank() || language.isNullOrBlank()) {
                    null
                } else {
                    // isNullOrBlank returning false smart-casts both values to non-null String, so
                    // they can be passed to Language directly.
                    Language(
                        name = language,
                        code = code,
                    )
                }
            }
            Success(allLanguages.orEmpty())
        } else {
            Error(UnknownFailure.INSTANCE)
        }
    }

}
