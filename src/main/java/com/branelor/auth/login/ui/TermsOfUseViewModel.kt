/*
 * Holds the terms screen's state as StateFlows. At construction it starts collecting the terms
 * text into messageState. acceptTerms sends the acceptance and, on a SuccessState, marks the user
 * logged in and sets accepted; any other result sets error. Loading stays true for the whole call.
 */
package com.branelor.auth.login.ui

import androidx.lifecycle.viewModelScope
import app.auth.api.AuthRepository
import app.core.common.NavigationViewModel
import app.prefs.SecurePrefs
import app.prefs.SuccessState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TermsOfUseViewModel(
    val authRepository: AuthRepository,
    val sharedPreferences: SecurePrefs
) : NavigationViewModel() {

    /**
     * Only ever set to true here, after a successful acceptance.
     */
    private val acceptedState = MutableStateFlow(false)
    val accepted = acceptedState
    /**
     * Replaced by each terms text that getTermsOfUse emits.
     */
    val messageState = MutableStateFlow<String?>("")
    val message = messageState
    val loadingState = MutableStateFlow(false)
    val loading = loadingState
    val errorState = MutableStateFlow<Boolean?>(null)
    val error = errorState

    /**
     * Sends the acceptance; once the server has it, the user counts as logged in.
     */
    fun acceptTerms() {
        viewModelScope.launch {
            loadingState.value = true
            // collect suspends until the flow completes, so loading turns false only after every
            // result is handled.
            authRepository.acceptTermsOfUse().collect { result ->
                if (result is SuccessState) {
                    authRepository.setLoggedIn(isLoggedIn = true)
                    acceptedState.value = true
                } else {
                    // Any result that is not a SuccessState counts as an error; nothing here
                    // resets it.
                    errorState.value = true
                }
            }
            loadingState.value = false
        }
    }

    init {
        // Launched in viewModelScope, so loading stops when the ViewModel is cleared.
        authRepository.getTermsOfUse()
            .onEach { terms ->
                messageState.value = terms
            }
            .launchIn(viewModelScope)
    }
}
