package app.auth.api

import android.os.Build
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import app.audio.DispatchersProvider
import app.prefs.ErrorState
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SecurePrefs
import app.prefs.SuccessState
import auth.AuthTokenMapper
import auth.models.AuthServiceUser
import auth.models.AuthTokenInfo
import auth.models.MobileSettingsDomainModel
import app.model2.NotificationService
import com.branelor.auth.provider.repository.models.LoginUserDTO
import com.branelor.auth.provider.repository.models.NotificationPreferenceBody
import com.branelor.auth.provider.repository.models.NotificationPreferenceResponseDTO
import com.branelor.auth.provider.repository.models.RefreshTokenDTO
import com.branelor.auth.provider.repository.models.TimeZoneBody
import com.branelor.auth.provider.repository.models.TimeZoneItem
import com.bumptech.glide.d_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.json.JSONObject

/**
 * The signed-in account: its tokens (kept in the secure preferences), who the user is (read from
 * the id token) and whether the app counts as logged in. Every call to the auth API goes through
 * here.
 */
class AuthRepository(
    private val currentUserId: Int?,
    val api: AuthApi,
    val authTokenMapper: AuthTokenMapper,
    private val authInterceptor: AuthInterceptor,
    val preferences: SecurePrefs,
    private val dispatchers: DispatchersProvider,
) {

    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    /** The user of the stored id token; a blank user before any sign-in. */
    val user = MutableStateFlow(userOf(preferences.getString("id_token", null)))

    /** Logged in (true) or out (false); LoadingState while an attempt runs. */
    val loginState = MutableStateFlow<Resource<Boolean>>(SuccessState(false))

    /** True once a sign-in through the web view succeeded, so its cookies are kept. */
    val webSessionState = MutableStateFlow<Resource<Boolean>>(SuccessState(false))

    /** SuccessState: the terms of use must be shown; ErrorState with code -1: they were declined. */
    val navigateToTerms = MutableLiveData<Resource<Boolean>>()

    /** The e-mail or phone number the last sign-in code went to. */
    private var codeLogin: String? = null

    val userId: String
        @JvmName("userIdValue") get() = preferences.getString("user_id", null)

    val deviceModel: String = Build.MODEL.orEmpty()

    fun getUserId(): String = userId

    fun deviceToken(): String = preferences.getString("device_token", null)

    fun accessToken(): String = authInterceptor.token.orEmpty()

    fun getToken(): String = "Bearer " + accessToken()

    /** "remember_me" as a flow; the login screen resumes a kept session only when it is true. */
    fun keepSignedIn(): StateFlow<Boolean> = MutableStateFlow(preferences.prefs.getBoolean("remember_me", false))

    fun saveRefreshToken(refreshToken: String) = preferences.setString("refresh_token", refreshToken)

    fun saveIdToken(idToken: String) {
        preferences.setString("id_token", idToken)
        val claims = claimsOf(idToken)
        preferences.setString("user_id", claims?.optString("sub").orEmpty())
        user.value = userOf(idToken)
    }

    private fun saveAccessToken(result: Resource<AuthTokenInfo>) {
        if (result is SuccessState) {
            authInterceptor.token = result.data?.accessToken
        }
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        loginState.value = SuccessState(isLoggedIn)
    }

    /** Signed out with [errorCode]: -1 asks for the sign-in screen (MainActivityCallbacks case 4). */
    fun select(errorCode: Int) {
        loginState.value = ErrorState(false, errorCode = errorCode)
    }

    /** Reads the user again from the stored id token. */
    fun refreshUser() {
        user.value = userOf(preferences.getString("id_token", null))
    }

    /** Password grant with the e-mail or username. */
    fun login(username: String, password: String): Flow<Resource<AuthTokenInfo>> = flow {
        val response = d_2.V {
            api.requestToken(LoginUserDTO(email = username, password = password, grantType = "password"))
        }
        emit(tokenResult(response.data, response))
    }

    /** Trades the code the identity provider gave the web view for tokens. */
    suspend fun login(code: String?): Resource<AuthTokenInfo> {
        val response = d_2.V {
            api.requestToken(LoginUserDTO(password = code, grantType = "authorization_code"))
        }
        val result = tokenResult(response.data, response)
        if (result is SuccessState) {
            webSessionState.value = SuccessState(true)
        }
        return result
    }

    private fun tokenResult(dto: com.branelor.auth.provider.repository.models.AuthTokenDTO?, response: Resource<*>): Resource<AuthTokenInfo> {
        val info = AuthTokenMapper.fromDto(dto)
        if (response is ErrorState) {
            return ErrorState(info, response.message, response.errorCode)
        }
        saveRefreshToken(info.refreshToken)
        saveIdToken(info.idToken)
        return SuccessState(info).also { saveAccessToken(it) }
    }

    /** Without a code: sends one to the number (or e-mail). With the code: signs in with it. */
    fun requestVerificationCode(phoneNumber: String, authCode: String?): Flow<Resource<*>> =
        if (authCode == null) {
            sendCode(phoneNumber)
        } else {
            flow { LoginWithCodeCollector(this@AuthRepository, phoneNumber, authCode)(this) }
                .onEach { saveAccessToken(it) }
        }

    private fun sendCode(login: String): Flow<Resource<Any?>> = flow {
        codeLogin = login
        emit(d_2.V { api.loginPasswordless(LoginUserDTO(email = login)) })
    }

    /** Sends the sign-in code again; a blank login means the one the last code went to. */
    fun resendCode(login: String): Flow<Resource<Any?>> =
        flow { ResendCodeCollector(this@AuthRepository, login.ifBlank { codeLogin })(this) }

    fun resetPassword(email: String): Flow<Resource<ResponseBody?>> =
        flow { ResetPasswordCollector(this@AuthRepository, email)(this) }

    /** A new access token for the stored refresh token. */
    fun refreshSession(): Flow<Resource<AuthTokenInfo>> = flow {
        emit(LoadingState(AuthTokenInfo()))
        val refreshToken = preferences.getString("refresh_token", null)
        val response = d_2.V { api.refreshToken(RefreshTokenDTO(refreshToken = refreshToken)) }
        val result = tokenResult(response.data, response)
        emit(if (result is SuccessState) result else ErrorState(AuthTokenInfo()))
    }

    /** The terms of use page (HTML). */
    fun getTermsOfUse(): Flow<String?> = flow {
        val response = d_2.V { api.getTermsOfUse() }
        emit(response.data?.content)
    }

    fun acceptTermsOfUse(): Flow<Resource<Any?>> = flow { AcceptTermsCollector(this@AuthRepository)(this) }

    /** Back on the terms screen: the sign-in is dropped and the terms screen closes. */
    fun declineTermsOfUse() {
        logout()
        navigateToTerms.postValue(ErrorState(errorCode = -1))
    }

    /** The signed-in user's client settings. */
    fun getUserDetails(userId: String): Flow<Resource<MobileSettingsDomainModel>> = flow {
        val response = d_2.V { api.getMobileSettings(getToken(), user.value.client) }
        val settings = response.data
        if (response is SuccessState && settings != null) {
            emit(
                SuccessState(
                    MobileSettingsDomainModel(
                        settings.roomsEnabled ?: false,
                        settings.mediaEnabled ?: false,
                        settings.flaggedMessages ?: false,
                        settings.flaggedMessagesRole,
                        settings.chatMaxParticipants ?: 0,
                        settings.enabledBehavior ?: false
                    )
                )
            )
        } else {
            emit(ErrorState(null, (response as? ErrorState)?.message.orEmpty(), (response as? ErrorState)?.errorCode ?: 0))
        }
    }

    /** The e-mail (and other) notification choices of the account, as the server confirmed them. */
    val notificationServices = MutableStateFlow<List<NotificationService>>(emptyList())

    /** The same choices, as the notifications screen follows them. */
    val userState: StateFlow<List<NotificationService>> get() = notificationServices

    /** Set while a settings switch is being changed by the user. */
    var ignoreTogglingNotifications = false

    /** Turns one notification channel of one service on or off on the server. */
    fun setChannelEnabled(service: String, channel: String, enabled: Boolean): Flow<Resource<NotificationPreferenceResponseDTO?>> = flow {
        emit(d_2.V { api.updateNotificationPreferences(NotificationPreferenceBody(service, channel, enabled)) })
    }

    /** Keeps a confirmed choice, in place of the earlier one for the same service and channel. */
    fun setNotificationService(notificationService: NotificationService) {
        notificationServices.value = notificationServices.value.filterNot {
            it.service == notificationService.service && it.channel == notificationService.channel
        } + notificationService
    }

    fun fetchTimeZones(): Flow<Resource<List<TimeZoneItem>?>> = flow { FetchTimeZonesCollector(this@AuthRepository)(this) }

    /** Sets the account's time zone on the server; emits the answer once. */
    fun syncTimezone(name: String): Flow<Resource<Any?>> = flow {
        emit(d_2.V { api.updateTimeZone(userId, TimeZoneBody(TimeZoneBody.Data(attributes = TimeZoneBody.Attributes(name)))) })
    }

    /** Keeps the push token and records this device for the account. */
    fun registerPushToken(accountId: String, token: String) {
        preferences.setString("device_token", token)
        scope.launch { RecordDeviceCollector(this@AuthRepository, accountId, CompletableDeferred())() }
    }

    fun startSession(scope: CoroutineScope) {
        scope.launch(dispatchers.io) { refreshUser() }
    }

    fun logout() = logout(scope)

    /**
     * Logged out at once; then this device's push token is deleted on the server (while the
     * tokens still work) and the tokens and the user are forgotten.
     */
    fun logout(scope: CoroutineScope) {
        val deleteDevice = DeleteDeviceTokenLambda(this)
        val hasDevice = deviceToken().isNotEmpty() && userId.isNotEmpty()
        loginState.value = SuccessState(false)
        webSessionState.value = SuccessState(false)
        scope.launch(dispatchers.io + NonCancellable) {
            if (hasDevice) {
                runCatching { deleteDevice() }
            }
            authInterceptor.token = null
            preferences.setString("refresh_token", "")
            preferences.setString("id_token", "")
            preferences.setString("user_id", "")
            user.value = AuthServiceUser()
        }
    }

    private fun claimsOf(idToken: String?): JSONObject? {
        val payload = idToken?.split(".")?.getOrNull(1) ?: return null
        return runCatching {
            JSONObject(String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP), Charsets.UTF_8))
        }.getOrNull()
    }

    private fun userOf(idToken: String?): AuthServiceUser {
        val claims = claimsOf(idToken) ?: return AuthServiceUser()
        return AuthServiceUser(
            claims.optInt("client"),
            claims.optString("email"),
            claims.optString("avatar"),
            claims.optString("rooms_role"),
            claims.optBoolean("pending_terms_of_use", true)
        )
    }
}
