package app.auth.coroutines

import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.palmsc.R
import com.bumptech.glide.e_2
import app.rooms.model.Ward
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import q1.WardDetailsTransform
import qt.m_2
import app.prefs.Event
import app.prefs.orFalse
import app.callbacks.MappedFlow

class LoginSubmitJob(
    private val viewModel: LoginViewModel,
    private val username: String
) {
    suspend operator fun invoke() {
        try {
            // Staff accounts are signed out and rejected before any data loads; the exception
            // lands in the catch and is shown as an error.
            val accountIsStaff = viewModel.authRepository.user.value.role == "staff"
            val authRepository = viewModel.authRepository
            if (accountIsStaff) {
                authRepository.setLoggedIn(isLoggedIn = false)
                throw IllegalStateException(viewModel.getString(R.string.staff_error_message).toString())
            }
            if (authRepository.user.value.isGuardian()){
                // Load the rooms of every ward, then restore the last selected ward.
                val wards: List<Ward> = e_2.v(
                    MappedFlow(
                        MappedFlow(e_2.Q(WardsLoadedAction(viewModel)::invoke, viewModel.wardsRepository.getWards()), 7),
                        11
                    )
                )
                for (ward in wards) {
                    e_2.v(
                        MappedFlow(e_2.Q(WardRoomsLoadedAction(viewModel)::invoke, viewModel.roomsRepository.getRooms(ward.id)), 12)
                    )
                }
                // Prefers the ward saved under "last_selected_ward"; if none matches, falls back
                // to the first ward, and with no wards nothing is selected.
                val selectedWard = wards.firstOrNull {
                    it.id == viewModel.sharedPreferences.getString("last_selected_ward", null)
                } ?: wards.firstOrNull()
                if (selectedWard != null) {
                    viewModel.roomsRepository.setSelectedWard(selectedWard.id)
                    viewModel.roomsRepository.loadRooms()
                }
            }
            else if (authRepository.user.value.userType != viewModel.requiredUserType){
                authRepository.setLoggedIn(isLoggedIn = false)
                throw IllegalStateException(viewModel.getString(R.string.you_dont_have_access_to_rooms).toString())
            }
            else {
                e_2.v(MappedFlow(e_2.Q(RoomsLoadedAction(viewModel)::invoke, viewModel.roomsRepository.getRooms(null)), 8))
                viewModel.roomsRepository.loadRooms()
            }
            val wardDetails = e_2.x(
                MappedFlow(
                    e_2.Q(
                        WardDetailsResultAction(viewModel)::invoke,
                        m_2(
                            WardDetailsTransform(null, viewModel, 2),
                            MappedFlow(e_2.Q(WardDetailsLoadedAction(viewModel)::invoke, viewModel.wardsRepository.getWardDetails()), 9),
                            EmptyCoroutineContext,
                            -2,
                            BufferOverflow.SUSPEND
                        )
                    ),
                    10
                )
            )
            // The user is refreshed only when ward details came back non-null.
            if (wardDetails != null) {
                authRepository.refreshUser()
            }
            // Remember-me needs a non-blank username and a true flag; a null flag counts as false
            // and clears the stored e-mail to an empty string.
            if (username.isNotBlank() && viewModel.rememberMe.d().orFalse()) {
                authRepository.preferences.putBoolean("remember_me", true)
                authRepository.preferences.putString("remembered_email", username)
            } else {
                authRepository.preferences.putBoolean("remember_me", false)
                authRepository.preferences.putString("remembered_email", "")
            }
            // Users who must accept terms are sent to the terms screen and not marked logged in
            // yet.
            if (authRepository.user.value.needsTermsAcceptance.orFalse()) {
                viewModel.isLoading.i(false)
                authRepository.navigateToTerms.l(Event(true))
            } else {
                authRepository.setLoggedIn(isLoggedIn = true)
            }
            val userId = authRepository.getUserId()
            authRepository.getUserDetails(userId).collect(androidx.databinding.t_2(6, viewModel))
        } catch (e: Exception) {
            // Every failure above, including the staff and access checks, is reported here; a null
            // message is shown as an empty string.
            viewModel.showError(e.message ?: "", true)
        }
    }
}
