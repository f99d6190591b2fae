/*
 * Runs the sign-in screen's state: the screen observes the LiveData and StateFlow fields, while
 * each sign-in path (code, username and password, phone verification) turns loading on, resets the
 * repository's loginState to LoadingState(false), collects a repository call and then writes
 * loading false and the result, sending failures to showError. On construction it resumes an
 * earlier session when keep-signed-in is set and a refresh token is stored.
 * cleanUpAuthenticationData wipes a WebView's storage, cookies and caches when no web session is
 * active.
 */
package com.branelor.auth.login.ui

import android.app.Application
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsSink
import app.audio.DispatchersProvider
import app.auth.api.AuthRepository
import yd.ClassesViewModel
import app.core.common.NavigationViewModel
import app.prefs.FeatureFlags
import app.prefs.LoadingState
import app.prefs.SecurePrefs
import app.prefs.isNotBlank
import app.prefs.orFalse
import app.rooms.wards.WardsRepository
import com.branelor.auth.login.ui.adapters.CountryCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Everything it needs is passed in: repositories, flags, dispatchers, an application-wide scope
 * and stored preferences.
 */
class LoginViewModel(
    val application: Application,
    val appScope: CoroutineScope,
    val analytics: AnalyticsSink,
    val authRepository: AuthRepository,
    val classesRepository: ClassesViewModel,
    val roomsInfoRepository: WardsRepository,
    val flagManager: FeatureFlags,
    val retryCount: Int,
    val dispatchersProvider: DispatchersProvider,
    val timeoutMillis: Long,
    val sharedPreferencesManager: SecurePrefs,
) : NavigationViewModel() {

    /**
     * Each public field below is the same object as its Mutable partner, so a write through either
     * reaches the same observers.
     */
    val messageMutable = MutableLiveData<String>()

    val message: MutableLiveData<String> = messageMutable

    /**
     * Starts as null rather than false; setLoading and the orFalse checks treat null as not
     * loading.
     */
    val loadingMutable = MutableLiveData<Boolean?>(null)

    val loading: MutableLiveData<Boolean?> = loadingMutable

    val errorMutable = MutableLiveData<Boolean?>()

    val error: MutableLiveData<Boolean?> = errorMutable

    val navigationMutable = MutableLiveData<Boolean?>()

    val navigation: MutableLiveData<Boolean?> = navigationMutable

    val resultMutable = MutableLiveData<Any?>()

    val result: MutableLiveData<Any?> = resultMutable

    /**
     * Starts false; session exposes the same flow as LiveData.
     */
    val sessionState = MutableStateFlow(false)
    val session: LiveData<Boolean?> = sessionState.asLiveData()

    val token: LiveData<Boolean>

    private val countryCodeState: MutableStateFlow<CountryCode>

    val countriesState: MutableStateFlow<List<CountryCode>>
    private val phoneNumberState: MutableStateFlow<String?>
    val phoneNumber: StateFlow<String?>
    private val termsAcceptedState: MutableStateFlow<Boolean>
    val termsAccepted: MutableStateFlow<Boolean>
    val countryCode: MutableStateFlow<CountryCode>

    init {
        // The flow's current value decides the session resume below; its stream feeds token.
        val keepSignedIn = authRepository.keepSignedIn()
        // Observers of token get only values that differ from the previous one.
        token = keepSignedIn.distinctUntilChanged { previous, current -> previous == current }.asLiveData()
        countryCodeState = MutableStateFlow(CountryCode())
        countriesState = MutableStateFlow(emptyList())
        phoneNumberState = MutableStateFlow(null)
        phoneNumber = phoneNumberState
        termsAcceptedState = MutableStateFlow(false)
        termsAccepted = termsAcceptedState
        countryCode = countryCodeState

        // Resume the session when a refresh token is stored
        if (keepSignedIn.value &&
            !authRepository.preferences.getString("refresh_token", null).isNullOrBlank()
        ) {
            // The resume path uses the same loading, loginState and result handling as the sign-in
            // calls.
            setLoading()
            authRepository.loginState.value = LoadingState(false)
            authRepository.refreshSession()
                .onEach { result ->
                    loadingMutable.value = false
                    // The result itself goes to the screen untouched; only thrown errors go
                    // through showError.
                    resultMutable.value = result
                }
                .catch { error ->
                    showError(error.message.orEmpty(), false)
                }
                .launchIn(viewModelScope)
        }
    }

    /** The host and scheme of the address the identity provider sends the web view back to. */
    var socialAuthHost = ""
    var socialAuthScheme = ""

    val showOtpForm = MutableLiveData<Boolean>()
    val authUrl = MutableLiveData<String>()
    val openAuthPage = MutableLiveData<Boolean>()
    val rememberMe = MutableLiveData<Boolean>()

    /** The e-mail or username of the sign-in under way; the remembered one to start with. */
    var username: String = sharedPreferencesManager.getString("remembered_email", null)

    fun cleanUpAuthenticationData(view: WebView) {
        // Runs only when the web session's data is not true, with null counting as false, so an
        // active web sign-in keeps its cookies.
        if (authRepository.webSessionState.value.data.orFalse().not()) {
            with(WebStorage.getInstance()) {
                deleteAllData()
            }
            with(CookieManager.getInstance()) {
                // After all cookies are removed and flushed, cookies are accepted again,
                // third-party ones included, so the next sign-in page can set them.
                removeAllCookies(null)
                flush()
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(view, true)
            }
            with(view) {
                clearHistory()
                clearCache(true)
                clearFormData()
                clearSslPreferences()
            }
        }
    }

    /**
     * Resolves a string resource through the Application, so no Activity is needed.
     */
    fun getString(res: Int): String {
        return application.getString(res)
    }

    /**
     * The call runs on appScope rather than viewModelScope, so it keeps going if this ViewModel is
     * cleared; its result is posted to the screen.
     */
    fun login(code: String?) {
        setLoading()
        appScope.launch(dispatchersProvider.io) {
            // postValue is used because this runs on the io dispatcher, not the main thread.
            resultMutable.postValue(authRepository.login(code))
        }
    }

    /** Sign-in with the e-mail or username and the password. */
    fun login(username: String, password: String) {
        setLoading()
        // Kept so the sign-in under way can be read back after the call.
        this.username = username
        authRepository.loginState.value = LoadingState(false)
        authRepository.login(username, password)
            .onEach { result ->
                loadingMutable.value = false
                resultMutable.value = result
            }
            .catch { error ->
                showError(error.message.orEmpty(), false)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears loading and shows the message; with logout true it also logs out and starts a fresh
     * session on viewModelScope. Every call in this file passes false.
     */
    fun showError(message: String, logout: Boolean) {
        loadingMutable.value = false
        messageMutable.value = message
        if (logout) {
            authRepository.logout()
            authRepository.startSession(viewModelScope)
        }
    }

    fun setLoading() {
        // Writes only when loading is not already true, so observers see no repeated true; null is
        // treated as false.
        if ((loadingMutable.value.orFalse()).not()) {
            loadingMutable.value = true
        }
    }

    companion object {

        /**
         * Takes the model as an argument so it can reach the private phoneNumberState.
         */
        @JvmStatic
        fun sendVerificationCode(
            model: LoginViewModel,
            phoneNumber: String? = null,
            authCode: String? = null
        ) {
            model.setLoading()

            model.authRepository.loginState.value = LoadingState(false)

            // Picks the number: a number that passes isNotBlank is used and stored; otherwise the
            // last stored number is used, or an empty string if none was stored. For example, a
            // blank argument after an earlier number resends to that earlier number.
            val validNumber = if (phoneNumber.isNotBlank()) phoneNumber else null
            val phoneNumberState = model.phoneNumberState
            val currentNumber = phoneNumberState.value ?: ""
            val number = validNumber ?: currentNumber
            // Stored so a later call without a number reuses it.
            phoneNumberState.value = number

            // authCode is passed on unchanged, null included.
            model.authRepository.requestVerificationCode(number, authCode)
                .onEach { result ->
                    model.loadingMutable.value = false
                    model.resultMutable.value = result
                }
                .catch { error ->
                    model.showError(error.message.orEmpty(), false)
                }
                .launchIn(model.viewModelScope)
        }
    }
}
