package com.branelor.media.sytalix.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.FormsRepository
import app.core.common.NavigationViewModel
import app.forms.details.EmailVerificationCoroutine
import app.prefs.Resource
import app.prefs.UiState
import com.branelor.media.sytalix.provider.repository.models.EmailVerificationResponseDTO
import dagger.hilt.android.lifecycle.HiltViewModel
import forms.repository.ValidateEmailFlow
import forms.repository.VerifyEmailOtpFlow
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The e-mail check before an e-signed form is sent: a code is sent to the address the user types,
 * then the code the user enters is checked; [validation] says whether the address is verified.
 */
@HiltViewModel
class ESignatureEmailValidationViewModel @Inject constructor(
    val repository: FormsRepository,
) : NavigationViewModel() {

    val _validation = MutableLiveData<UiState<Boolean>>()
    val validation: LiveData<UiState<Boolean>> get() = _validation

    /** Sends a code to [email] for the form with the unique id [formUniqueId]. */
    fun sendVerificationEmail(email: String, formUniqueId: String) {
        viewModelScope.launch {
            ValidateEmailFlow(repository, email, formUniqueId).asFlow().collect { }
        }
    }

    /** Checks the code [otp] sent to [email]; the answer lands in [validation]. */
    fun sendVerificationOTP(email: String, otp: String) {
        viewModelScope.launch {
            val onResult = EmailVerificationCoroutine(this@ESignatureEmailValidationViewModel)
            VerifyEmailOtpFlow(repository, email, otp).asFlow().collect {
                @Suppress("UNCHECKED_CAST")
                onResult(it as Resource<EmailVerificationResponseDTO>)
            }
        }
    }
}
