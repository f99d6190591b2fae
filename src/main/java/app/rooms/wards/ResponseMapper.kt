package app.rooms.wards

import com.branelor.rooms.info.provider.repository.models.RoomsInfoDTO
import com.branelor.rooms.info.provider.repository.models.WardsResponseDTO
import app.rooms.model.RoomsUser
import app.rooms.model.Ward
import app.model2.NotificationService
import app.prefs.orFalse
import kotlinx.coroutines.flow.Flow
import app.coroutines6.SyncSource
import timber.log.Timber

/**
 * Kind 0 loads the wards available to the user, any other kind loads the signed-in user.
 */
class ResponseMapper(
    private val owner: WardsRepository,
    private val kind: Int
) : SyncSource() {

    /**
     * Missing DTO fields become empty strings, so a null response still yields an empty list or a
     * blank user.
     */
    override fun transform(response: Any?): Any? = when (this.kind) {
        0 -> {
            val dto = response as WardsResponseDTO?
            dto?.wards?.map { ward ->
                Ward(
                    ward.userId ?: "",
                    ward.personId ?: "",
                    ward.firstName ?: "",
                    ward.lastName ?: "",
                    ward.email ?: "",
                    ward.avatarUrl ?: ""
                )
            } ?: emptyList()
        }
        else -> {
            val dto = response as RoomsInfoDTO?

            val user = RoomsUser(
                userId = dto?.userId ?: "",
                personId = dto?.personId ?: "",
                districtId = dto?.districtId ?: "",
                clientId = dto?.clientId ?: "",
                initials = calculateInitials(dto?.firstName ?: "", dto?.lastName ?: ""),
                firstName = dto?.firstName ?: "",
                lastName = dto?.lastName ?: "",
                fullName = "${dto?.firstName ?: ""} ${dto?.lastName ?: ""}",
                email = dto?.email ?: "",
                avatarUrl = dto?.avatarUrl ?: "",
                entityType = dto?.entityType ?: "",
                updatedAt = dto?.updatedAt ?: "",
                archivedAt = dto?.archivedAt ?: "",
                timeZone = dto?.timeZone ?: "",
                notificationPreferences = dto?.notificationPreferences?.map { pref ->
                    NotificationService(
                        service = pref.service ?: "",
                        channel = pref.channel ?: "",
                        enabled = pref.enabled.orFalse()
                    )
                } ?: emptyList()
            )
            // The mapped user is published on the owner's flow, and the returned value is read
            // back from that same flow.
            owner.userInfoFlow.value = user
            owner.userInfoState.value
        }
    }

    override suspend fun fetchSuspend(): Any? = when (this.kind) {
        0 -> {
            // The client index is appended to a fixed URN prefix, e.g. index 7 becomes
            // "urn:branelor:global:sso:client:7".
            owner.api.fetchAvailableWards("urn:branelor:global:sso:client:" + owner.clientIndex)
        }
        else -> {
            owner.api.fetchWhoAmI()
        }
    }

    override suspend fun loadData(): Flow<Any>? = when (this.kind) {
        0 -> {
            owner.wardsFlow
        }
        else -> {
            // The user kind has no cached data to load first.
            null
        }
    }

    override fun consume(data: Any?): Any? = when (this.kind) {
        0 -> {
            (data as List<*>?) ?: emptyList<Ward>()
        }
        else -> {
            // The user kind always yields a blank user here; the real user comes from mapResponse.
            RoomsUser()
        }
    }

    override fun onEvent(event: Any?) {
        when (this.kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = (event as List<Ward>).sortedWith(compareBy { it.firstName })
                owner.wardsFlow.value = list
                if (list.isNotEmpty()) {
                    // Restore the last selected ward, falling back to the first one
                    val wardSelected = owner.sharedPreferencesManager.getString("last_selected_ward", null)
                    // A saved id that no longer matches any ward falls back to the first ward.
                    val ward = if (wardSelected.isNotEmpty()) {
                        list.find { it.userId == wardSelected } ?: list.first()
                    } else {
                        list.first()
                    }
                    Timber.d("R2D2: Ward To Save = $ward  saved: $wardSelected")
                    // The chosen ward id is written back so a stale saved id is replaced.
                    owner.sharedPreferencesManager.setString("last_selected_ward", ward.userId)
                    owner.selectWard(ward)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Initials need both names; if either is empty the result is empty, e.g. "ann", "lee" gives
     * "AL".
     */
    private fun calculateInitials(first: String, last: String): String {
        return if (first.isNotEmpty() && last.isNotEmpty()) {
            first[0].toString().uppercase() + last[0].toString().uppercase()
        } else ""
    }
}
