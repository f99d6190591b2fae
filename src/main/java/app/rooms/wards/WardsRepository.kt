package app.rooms.wards

import interceptor.RequestInterceptor
import kotlinx.coroutines.flow.MutableStateFlow
import mapper.RoomsRemoteSource
import app.rooms.model.RoomsUser
import app.rooms.model.Ward
import prefs.SharedPreferencesManager

class WardsRepository(
    val clientIndex: Int,
    val api: RoomsApi,
    val mapper: RoomsRemoteSource,
    private val roomsRequestInterceptor: RequestInterceptor,
    val sharedPreferencesManager: SharedPreferencesManager
) {
    private val selectedWardFlow = MutableStateFlow(Ward())
    val selectedWardState = selectedWardFlow

    val userInfoFlow = MutableStateFlow(RoomsUser())
    val userInfoState get() = userInfoFlow

    val wardsFlow = MutableStateFlow<List<Ward>>(emptyList())
    val wardsState get() = wardsFlow

    fun selectWard(ward: Ward) {
        bv.c_2.a.g("WARD: $ward")
        // Reselecting an equal ward changes nothing, so the interceptor and preferences are
        // written only on a real change.
        if (selectedWardFlow.value != ward) {
            selectedWardFlow.value = ward
            roomsRequestInterceptor.setWardId(ward.userId)
            sharedPreferencesManager.setString("last_selected_ward", ward.userId)
        }
    }

    fun selectWardById(wardId: String) {
        // first throws NoSuchElementException when no loaded ward has this id, including before
        // wards are loaded.
        val ward = wardsFlow.value.first { it.userId == wardId }
        selectWard(ward)
    }
}
