package app.rooms.wards

import api.interceptors.RequestInterceptor
import app.coroutines6.SyncSource
import app.rooms.remote.RoomsRemoteSource
import timber.log.Timber
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.rooms.model.RoomsUser
import app.rooms.model.Ward
import app.prefs.SecurePrefs

class WardsRepository(
    val clientIndex: Int?,
    val api: RoomsApi,
    val mapper: RoomsRemoteSource,
    private val roomsRequestInterceptor: RequestInterceptor,
    val sharedPreferencesManager: SecurePrefs
) {
    private val selectedWardFlow = MutableStateFlow(Ward())
    val selectedWardState = selectedWardFlow

    /** The selected ward's name, as screen titles show it; null while no ward is selected. */
    val selectedStudentName: Flow<String?> =
        selectedWardFlow.map { ward -> "${ward.firstName} ${ward.lastName}".trim().ifEmpty { null } }

    /** The room part of screen titles: the rooms user and wards carry no room name, so titles leave it out. */
    val selectedRoomName: Flow<String?> = flowOf(null)

    val userInfoFlow = MutableStateFlow(RoomsUser())
    val userInfoState get() = userInfoFlow

    val wardsFlow = MutableStateFlow<List<Ward>>(emptyList())
    val wardsState get() = wardsFlow

    fun selectWard(ward: Ward) {
        Timber.i("WARD: $ward")
        // Reselecting an equal ward changes nothing, so the interceptor and preferences are
        // written only on a real change.
        if (selectedWardFlow.value != ward) {
            selectedWardFlow.value = ward
            roomsRequestInterceptor.wardId = ward.userId
            sharedPreferencesManager.setString("last_selected_ward", ward.userId)
        }
    }

    fun selectWardById(wardId: String) {
        // first throws NoSuchElementException when no loaded ward has this id, including before
        // wards are loaded.
        val ward = wardsFlow.value.first { it.userId == wardId }
        selectWard(ward)
    }

    /**
     * The wards the signed-in guardian may see: the cached list as loading, then the fetched one;
     * collecting it stores the list and selects a ward.
     */
    fun getWards() = ResponseMapper(this, 0).stateFlow

    /**
     * The signed-in user, fetched and stored in userInfoFlow.
     */
    fun getWardDetails() = ResponseMapper(this, 1).stateFlow
}
