/*
 * Finishes a sign-in by checking the current user's role, waiting for that role's room data and
 * then recording the session. Staff accounts, and accounts that are neither guardian nor student,
 * are signed out and turned into an exception. Guardians load every ward's rooms and one ward is
 * selected, while students load their own rooms. Remember-me preferences are then written, and the
 * user is sent to the terms screen or marked logged in. Any exception ends in showError with its
 * message.
 */
package app.auth.coroutines

import app.prefs.SuccessState
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.palmsc.R
import app.rooms.model.Ward
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.prefs.orFalse

class LoginSubmitJob(
    private val viewModel: LoginViewModel,
    private val username: String
) {
    suspend operator fun invoke() {
        try {
            val accountIsStaff = viewModel.authRepository.user.value.roomsRole == "staff"
            val authRepository = viewModel.authRepository
            val accessCheck = LoginAccessCheck(viewModel, null) as suspend (Any?) -> Unit
            // The role exception is thrown inside the try, so after sign-out it reaches showError
            // like any loading failure.
            if (accountIsStaff) {
                authRepository.setLoggedIn(isLoggedIn = false)
                throw IllegalStateException(viewModel.getString(R.string.staff_error_message).toString())
            }
            if (authRepository.user.value.isGuardian){
                // Load the rooms of every ward, then restore the last selected ward.
                val wards: List<Ward> = viewModel.roomsInfoRepository.getWards()
                    .onEach(accessCheck)
                    .filterIsInstance<SuccessState<List<Ward>>>()
                    .map { it.data.orEmpty() }
                    .first()
                // Wards are loaded one at a time; each waits for its first success, and first
                // throws if a flow ends without one.
                for (ward in wards) {
                    viewModel.classesRepository.getRooms(ward.userId)
                        .onEach(accessCheck)
                        .filterIsInstance<SuccessState<*>>()
                        .first()
                }
                // The ward saved under last_selected_ward wins; otherwise the first ward is used,
                // and with no wards nothing is selected.
                val selectedWard = wards.firstOrNull {
                    it.userId == viewModel.sharedPreferencesManager.getString("last_selected_ward", null)
                } ?: wards.firstOrNull()
                if (selectedWard != null) {
                    viewModel.roomsInfoRepository.selectWard(selectedWard)
                    viewModel.classesRepository.updateClassesForWard(selectedWard.userId)
                    viewModel.classesRepository.refreshClassSelection()
                }
            }
            else if (authRepository.user.value.roomsRole != "student"){
                authRepository.setLoggedIn(isLoggedIn = false)
                throw IllegalStateException(viewModel.getString(R.string.you_dont_have_access_to_rooms).toString())
            }
            else {
                viewModel.classesRepository.getRooms(null)
                    .onEach(accessCheck)
                    .filterIsInstance<SuccessState<*>>()
                    .first()
                viewModel.classesRepository.refreshClassSelection()
            }
            // Only a success from the ward details refreshes the user; a flow that ends without
            // one is skipped rather than thrown.
            val wardDetails = viewModel.roomsInfoRepository.getWardDetails()
                .filterIsInstance<SuccessState<*>>()
                .firstOrNull()
            if (wardDetails != null) {
                authRepository.refreshUser()
            }
            // A blank username or an unset remember-me flag clears the stored e-mail.
            if (username.isNotBlank() && viewModel.rememberMe.value.orFalse()) {
                authRepository.preferences.setBoolean("remember_me", true)
                authRepository.preferences.setString("remembered_email", username)
            } else {
                authRepository.preferences.setBoolean("remember_me", false)
                authRepository.preferences.setString("remembered_email", "")
            }
            if (authRepository.user.value.pendingTermsOfUse) {
                viewModel.loadingMutable.value = false
                authRepository.navigateToTerms.postValue(SuccessState(true))
            } else {
                authRepository.setLoggedIn(isLoggedIn = true)
            }
            val userId = authRepository.getUserId()
            authRepository.getUserDetails(userId).collect(androidx.databinding.UiStateCollector(6, viewModel))
        } catch (e: Exception) {
            viewModel.showError(e.message ?: "", true)
        }
    }
}
