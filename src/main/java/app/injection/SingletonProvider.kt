/*
 * Builds the app's shared objects on request: get() switches on the id fixed at construction and
 * returns one object per branch, such as OkHttp clients, Retrofit instances and the APIs made from
 * them, Room databases and their DAOs, encrypted preferences, repositories and base URLs. Each
 * branch pulls its own inputs back out of the ApplicationComponent's provider fields, so one get()
 * call can set off a chain of further provider calls. Clients feed Retrofit builders, Retrofit
 * instances feed API interfaces, and APIs feed repositories. Base URLs are read from SecurePrefs
 * keys, most with a fixed fallback.
 */
package app.injection

import android.content.SharedPreferences
import app.analytics.AnalyticsTracker
import app.audio.ChatMapper
import app.audio.DispatchersProvider
import app.auth.api.AuthApi
import app.auth.api.AuthInterceptor
import app.auth.api.AuthRepository
import app.auth.store.AuthStore
import app.badges.BadgeManager
import app.badges.BadgeRepository
import app.badges.BadgeRepositoryImpl
import app.badges.network.BadgesInterceptor
import app.cache.CacheStore
import app.chat.ChatRepository
import app.chat.api.ChatApi
import app.chat.dao.ChatDatabaseHolder
import app.chat.dao.ChatMessagesDao
import app.chat.dao.ParticipantsDao
import yd.ClassesApi
import yd.ClassesViewModel
import app.classinfo.api.ClassInfoApi
import app.graphql.Connector
import app.badgedata.BadgeMapper
import app.content.client.ContentClient
import app.content.remote.ContentRemoteSource
import app.content.usecase.ContentUseCase
import app.core.BadgesWebSocketFactory
import app.core.FormsRepository
import app.coroutine.state.TokenAuthenticator
import app.coroutines7.ContentLocalSource
import app.coroutines7.SubscriptionsRepositoryImpl
import app.documents.DocumentsApi
import attachments.AttachmentsApi
import api.FilesApi
import app.network.NetworkMonitorImpl
import app.managers.ManagerFunctions
import api.interceptors.RequestInterceptor
import api.interceptors.SectionsRequestInterceptor
import preferences.PreferencesStore
import app.prefs.FeatureFlags
import app.prefs.SecurePrefs
import app.prefs.addTracing
import app.profiler.ProfilerInterceptor
import app.repository2.SchoolSyncManager
import app.rooms.remote.RoomsRemoteSource
import app.rooms.wards.RoomsApi
import app.rooms.wards.WardsRepository
import app.search.SearchHolder
import app.security.HostnameVerifierImpl
import app.socket.CommandSocketFactory
import app.state.SettingsStateHolder
import app.state3.StateHolder
import app.streams.api.StreamApi
import app.streams.mapping.StreamMapper
import app.streams.mapping.TranslationRepository
import usecases.StreamDependencies
import usecases.StreamIdsUseCaseImpl
import usecases.TranslatedPostFetcher
import app.subscriptions.SubscriptionsApi
import repository.ThemeRepository
import forms.remote.EmailVerificationApi
import xt.DiningFeedMapper
import auth.AuthTokenMapper
import com.branelor.chat.provider.repository.local.MessagesListDB
import com.branelor.db.BlackHatDb
import com.branelor.media.sytalix.provider.repository.models.FormElementDTO
import com.branelor.media.sytalix.provider.repository.models.FormsResponseDTO
import com.branelor.media.sytalix.provider.repository.models.IconDTO
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.github.jasminb.jsonapi.retrofit.JSONAPIConverterFactory
import com.google.gson.Gson
import forms.remote.FormsApi
import java.util.Objects
import java.util.concurrent.TimeUnit
import androidx.room.Room
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The id, fixed at construction, selects which branch of get() runs, and SwitchingProvider2 is
 * handed this instance in three branches. No result is stored, so each get() call reruns the
 * chosen branch, and branches that call a constructor make a new object every time. An id with no
 * branch fails only when get() is called, with an AssertionError that carries the id.
 */
class SingletonProvider<T>(
    val component: ApplicationComponent,
    val id: Int
) : Provider<T> {

    /**
     * Every branch ends in a cast to T, which type erasure leaves unchecked at run time. If an id
     * is paired with the wrong T, the ClassCastException surfaces only where the caller uses the
     * value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Dependencies are fetched from the component's provider fields inside each branch, at the
        // moment get() runs, not when this provider is made.
        return when (id) {
            0 -> {
                // newBuilder() copies this client's settings and interceptors, and the new client
                // shares its connection pool and dispatcher. The two interceptors below are
                // appended after the copied ones.
                val okHttpClient = component.okHttpClientProvider.get() as OkHttpClient
                val interceptor = component.requestInterceptorProvider.get() as RequestInterceptor
                // The profiler interceptor is read from its provider but is not added to this
                // builder.
                component.profilerInterceptorProvider.get()
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                val builder = okHttpClient.newBuilder()
                // Application interceptors run in the order added, so the request interceptor sees
                // each request before the chucker interceptor does.
                builder.addInterceptor(interceptor)
                builder.addInterceptor(chuckerInterceptor)

                // This branch passes 0 to HostnameVerifierImpl, and the badges client in branch 48
                // passes 1.
                val validator = HostnameVerifierImpl(0)
                // a different verifier drops the state cached for the previous one
                builder.hostnameVerifier(validator)

                builder.build() as T
            }
            1 -> {
                // The same token interceptor is read through authTokenInterceptorProvider by the
                // auth repository in branch 8 and the auth Retrofit in branch 11.
                val authTokenInterceptor = component.authTokenInterceptorProvider.get() as AuthInterceptor
                component.profilerInterceptorProvider.get()
                val authenticator = component.authenticatorProvider.get() as TokenAuthenticator
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                // Unlike branch 0, this client starts from a fresh Builder, so nothing from
                // okHttpClientProvider's client carries over. Tracing is added first, through the
                // addTracing extension.
                val builder = OkHttpClient.Builder()
                builder.addTracing()
                builder.addInterceptor(authTokenInterceptor)
                // The authenticator handles auth challenges on responses, while
                // the token interceptor adds credentials before each request.
                builder.authenticator(authenticator)
                // Because it is added after the token interceptor, the chucker interceptor sees
                // requests after the token interceptor has run, and sees responses before it.
                builder.addInterceptor(chuckerInterceptor)
                // Stetho is added as a network interceptor, so it sits in a separate interceptor
                // list from those added above.
                builder.addNetworkInterceptor(StethoInterceptor())
                // zero means no timeout
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(0L, unit)
                builder.readTimeout(0L, unit)
                builder.writeTimeout(0L, unit)
                // The call timeout gets the same zero duration as the other timeouts.
                builder.callTimeout(0L, unit)
                builder.build() as T
            }
            2 -> {
                // The token interceptor is built with the value from roomsApiUrlProvider, the same
                // one branch 37 uses as the rooms Retrofit base URL.
                AuthInterceptor(component.roomsApiUrlProvider.get() as String) as T
            }
            3 -> {
                // The manager is fetched only for its side effects; its value is thrown away. The
                // fixed URL is the default; a non-empty rooms_url setting points the host elsewhere.
                component.managerFunctionsProvider.get() as ManagerFunctions
                storedUrl("rooms_url", "https://rooms-api.services.portal.example/") as T
            }
            4 -> {
                // managerProvider is a separate field from managerFunctionsProvider, which
                // branches 3, 9, 22, 53 and 60 read. Only this branch reads managerProvider.
                val manager = component.managerProvider.get() as ManagerFunctions
                // The value is checked before it is returned; the same check comes before every
                // API and DAO return below.
                Preconditions.checkNotNullFromProvides(manager)
                manager as T
            }
            5 -> {
                // Builds a new ManagerFunctions on every call, with no dependencies.
                ManagerFunctions() as T
            }
            6 -> {
                ProfilerInterceptor() as T
            }
            7 -> {
                // The authenticator holds only the repository from authRepositoryProvider. Branch
                // 8 shows what an AuthRepository is built from.
                TokenAuthenticator(component.authRepositoryProvider.get() as AuthRepository) as T
            }
            8 -> {
                // The user id is cast to Int?, so a missing id is passed on as null here. Branch
                // 46 instead casts to Int and throws on null. A new DispatchersProvider is made
                // for each repository.
                AuthRepository(
                    component.currentUserIdProvider.get() as Int?,
                    component.authApiProvider.get() as AuthApi,
                    component.authTokenMapperProvider.get() as AuthTokenMapper,
                    component.authTokenInterceptorProvider.get() as AuthInterceptor,
                    component.sharedPreferencesManagerProvider.get() as SecurePrefs,
                    DispatchersProvider()
                ) as T
            }
            9 -> {
                // The school client of this build, which the subscriptions, wards and badges
                // calls are made for.
                (component.managerFunctionsProvider.get() as ManagerFunctions).getSchoolClientId() as T
            }
            10 -> {
                val retrofit = component.authRetrofitProvider.get() as Retrofit
                // retrofit.create builds a proxy for the AuthApi interface that uses the auth
                // Retrofit's base URL, converters and client. The check that follows throws if the
                // result is null.
                val api = retrofit.create(AuthApi::class.java) as AuthApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }
            11 -> {
                // Retrofit's baseUrl rejects a URL whose path does not end in a slash, so any
                // value stored for this URL must keep the trailing slash.
                val url = component.authUrlProvider.get() as String
                val gson = component.gsonConverterFactoryProvider.get() as GsonConverterFactory
                val authTokenInterceptor = component.authTokenInterceptorProvider.get() as AuthInterceptor
                component.profilerInterceptorProvider.get()
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor

                // Each Retrofit branch uses Retrofit.Builder(), sets the base URL, then adds
                // converters and a client before build() makes it.
                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(url)
                retrofitBuilder.addConverterFactory(gson)
                // This Retrofit gets a fresh client with only two interceptors. It has no
                // authenticator and no tracing, and keeps OkHttp's default 10-second connect, read
                // and write timeouts.
                val builder = OkHttpClient.Builder()
                // Chucker is added before the token interceptor, the reverse of branch 1, so here
                // it sees each request before the token interceptor runs.
                builder.addInterceptor(chuckerInterceptor)
                builder.addInterceptor(authTokenInterceptor)
                retrofitBuilder.client(builder.build())

                val retrofit = retrofitBuilder.build()
                retrofit as T
            }
            12 -> {
                val secrets = component.sharedPreferencesManagerProvider.get() as SecurePrefs
                val defaultUrl = "https://id.campus.example/"
                val storedUrl = secrets.getString("auth_url", defaultUrl)
                val authUrl = storedUrl.takeIf { it.isNotEmpty() }
                // A stored non-empty value wins; a missing key or a stored empty string gives the
                // default.
                (authUrl ?: defaultUrl) as T
            }
            13 -> {
                // SecurePrefs is built over the Application from the Hilt application context
                // module. Each call makes a new SecurePrefs over that same Application.
                SecurePrefs(ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)) as T
            }
            14 -> {
                // Gson is used with its default settings. Every Retrofit branch reads its
                // converter through gsonConverterFactoryProvider.
                GsonConverterFactory.create(Gson()) as T
            }
            15 -> {
                AuthStore() as T
            }
            16 -> {
                AuthTokenMapper() as T
            }
            17 -> {
                RequestInterceptor() as T
            }
            18 -> {
                NetworkMonitorImpl(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                ) as T
            }
            19 -> {
                val dispatcher = component.ioDispatcherProvider.get() as CoroutineDispatcher
                // SupervisorJob keeps a failure in one child coroutine from cancelling the scope
                // and its other children. Work runs on the dispatcher from ioDispatcherProvider,
                // and nothing here ever cancels the scope.
                CoroutineScope(SupervisorJob().plus(dispatcher)) as T
            }
            20 -> {
                val ioDispatcher = Dispatchers.IO
                // Dispatchers.IO is a single shared object, so every call returns the same
                // dispatcher.
                Preconditions.checkNotNullFromProvides(ioDispatcher)
                ioDispatcher as T
            }
            21 -> {
                // The tracker gets the application, the scope from appScopeProvider and a new
                // DispatchersProvider.
                AnalyticsTracker(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(this.component.applicationContextModule),
                    this.component.appScopeProvider.get() as CoroutineScope,
                    DispatchersProvider()
                ) as T
            }
            22 -> {
                // As in branch 3, the manager is fetched and discarded, and the literal after it
                // is returned unchanged.
                component.managerFunctionsProvider.get() as ManagerFunctions
                "1035SC" as T
            }
            23 -> {
                // Index 0 picks which worker SwitchingProvider2 creates; branches 40 and 44
                // use 1 and 2.
                SwitchingProvider2(this, 0) as T
            }
            24 -> {
                // ChatMapper, CommandSocketFactory and DispatchersProvider are made new for each
                // repository, and every other argument comes from a component provider. The socket
                // factory pairs the websockets URL with the socket client. Branches 30, 32 and 33
                // read objects of these three DAO types from MessagesListDB.
                ChatRepository(
                    component.chatApiProvider.get() as ChatApi,
                    ChatMapper(),
                    component.chatMessagesDaoProvider.get() as ChatMessagesDao,
                    component.participantsDaoProvider.get() as ParticipantsDao,
                    component.chatDatabaseHolderProvider.get() as ChatDatabaseHolder,
                    CommandSocketFactory(
                        component.webSocketsUrlProvider.get() as String,
                        component.socketOkHttpClientProvider.get() as OkHttpClient
                    ),
                    component.wardsRepositoryProvider.get() as WardsRepository,
                    DispatchersProvider(),
                    component.featureFlagsProvider.get() as FeatureFlags
                ) as T
            }
            25 -> {
                val retrofit = component.chatRetrofitProvider.get() as Retrofit
                // Built on the Retrofit from chatRetrofitProvider, in the same way as branch 10.
                val api = retrofit.create(ChatApi::class.java) as ChatApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }
            26 -> {
                val gson = component.gsonConverterFactoryProvider.get() as GsonConverterFactory
                val url = component.chatUrlProvider.get() as String
                // This is the same apiOkHttpClientProvider client that the rooms Retrofit in
                // branch 37 uses.
                val client = component.apiOkHttpClientProvider.get() as OkHttpClient

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(url)
                retrofitBuilder.addConverterFactory(gson)
                // requireNonNull throws a NullPointerException with the message client == null if
                // the provider gave null.
                Objects.requireNonNull(client, "client == null")
                retrofitBuilder.client(client)

                val retrofit = retrofitBuilder.build()
                retrofit as T
            }
            27 -> {
                val pref = component.sharedPreferencesManagerProvider.get() as SecurePrefs
                // getString with a null default returns null when chat_url is absent, and that
                // null is what this branch returns. No fixed fallback is applied here, unlike
                // auth_url and badges_url.
                pref.getString("chat_url", null) as T
            }
            28 -> {
                val interceptor = component.requestInterceptorProvider.get() as RequestInterceptor
                val sectionsInterceptor = component.sectionsRequestInterceptorProvider.get() as SectionsRequestInterceptor
                component.profilerInterceptorProvider.get()
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                val originalClient = component.okHttpClientProvider.get() as OkHttpClient
                // Derived from okHttpClientProvider's client like branch 0. It appends the
                // request, sections and chucker interceptors, in that order, after the copied
                // ones.
                val newBuilder = originalClient.newBuilder()
                newBuilder.addInterceptor(interceptor)
                newBuilder.addInterceptor(sectionsInterceptor)
                newBuilder.addInterceptor(chuckerInterceptor)
                newBuilder.build() as T
            }
            29 -> {
                SectionsRequestInterceptor() as T
            }
            30 -> {
                val db = component.messagesListDbProvider.get() as MessagesListDB
                // Room returns the DAO bound to this database instance.
                val dao = db.chatMessagesDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao as T
            }
            31 -> {
                val context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                val applicationContext = context.applicationContext
                // Opens messages_list.db with the application context. Each call to get() builds a
                // new database object over that file.
                val builder = Room.databaseBuilder(
                    applicationContext,
                    MessagesListDB::class.java,
                    "messages_list.db"
                )
                // Destructive migration is allowed here; the same is set for BlackHatDb in branch
                // 56.
                builder.fallbackToDestructiveMigration()
                builder.build() as T
            }
            32 -> {
                val db = component.messagesListDbProvider.get() as MessagesListDB
                val dao = db.participantsDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao as T
            }
            33 -> {
                val db = component.messagesListDbProvider.get() as MessagesListDB
                val dao = db.chatDatabaseHolder()
                Preconditions.checkNotNullFromProvides(dao)
                dao as T
            }
            34 -> {
                val prefs = component.sharedPreferencesManagerProvider.get() as SecurePrefs
                // The inner getString runs first, and its ws_chat_url value, or null, becomes the
                // default for graphql_websockets_url. So graphql_websockets_url wins when stored,
                // ws_chat_url is used otherwise, and the result is null when neither key exists. A
                // stored empty string is returned as is.
                prefs.getString("graphql_websockets_url", prefs.getString("ws_chat_url", null)) as T
            }
            35 -> {
                // As in branch 8, the user id is read as Int?. The repository also takes the rooms
                // API, the remote source, the request interceptor and SecurePrefs.
                WardsRepository(
                    component.currentUserIdProvider.get() as Int?,
                    component.roomsApiProvider.get() as RoomsApi,
                    component.roomsRemoteSourceProvider.get() as RoomsRemoteSource,
                    component.requestInterceptorProvider.get() as RequestInterceptor,
                    component.sharedPreferencesManagerProvider.get() as SecurePrefs
                ) as T
            }
            36 -> {
                val retrofit = component.roomsRetrofitProvider.get() as Retrofit
                // StreamApi, ClassesApi and ClassInfoApi (branches 43, 63 and 64) are also created
                // from roomsRetrofitProvider, so they share this base URL and client.
                val api = retrofit.create(RoomsApi::class.java) as RoomsApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }
            37 -> {
                val gson = component.gsonConverterFactoryProvider.get() as GsonConverterFactory
                // roomsApiUrlProvider also supplies the URL that branch 2 passes to
                // AuthInterceptor.
                val url = component.roomsApiUrlProvider.get() as String
                val client = component.apiOkHttpClientProvider.get() as OkHttpClient

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(url)
                retrofitBuilder.addConverterFactory(gson)
                Objects.requireNonNull(client, "client == null")
                retrofitBuilder.client(client)

                val retrofit = retrofitBuilder.build()
                retrofit as T
            }
            // Built with no arguments, so each call gives a new instance.
            38 -> RoomsRemoteSource() as T
            39 -> FeatureFlags(
                ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
            ) as T
            40 -> {
                SwitchingProvider2(this, 1) as T
            }
            41 -> {
                // Branches 50 and 51 take the same translationRepositoryProvider value as this use
                // case.
                StreamIdsUseCaseImpl(
                    component.translationRepositoryProvider.get() as TranslationRepository
                ) as T
            }
            42 -> {
                // The stream API is paired with a new StreamMapper, and branches 50 and 51 also
                // make their own mappers.
                TranslationRepository(
                    component.streamApiProvider.get() as StreamApi,
                    StreamMapper()
                ) as T
            }
            43 -> {
                val retrofit = component.roomsRetrofitProvider.get() as Retrofit
                // The rooms Retrofit is used here, so stream calls go to the rooms base URL.
                val api = retrofit.create(StreamApi::class.java) as StreamApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }
            44 -> {
                SwitchingProvider2(this, 2) as T
            }
            45 -> {
                // The manager holds only the repository from badgeRepositoryProvider.
                BadgeManager(
                    component.badgeRepositoryProvider.get() as BadgeRepository
                ) as T
            }
            46 -> {
                // badgesUrlProvider is read three times and badgesOkHttpClientProvider twice in
                // this branch, once for each consumer. The connector also takes the auth
                // repository.
                val connector = Connector(
                    component.badgesUrlProvider.get() as String,
                    component.badgesOkHttpClientProvider.get() as OkHttpClient,
                    component.authRepositoryProvider.get() as AuthRepository
                )
                // authRepositoryProvider is read again here, separately from the read made for the
                // connector.
                val authRepository = component.authRepositoryProvider.get() as AuthRepository
                // The cast is to a non-null Int, so a null user id throws a NullPointerException
                // here, before the repository is built.
                val userId = component.currentUserIdProvider.get() as Int
                val badgesWebSocketFactory = BadgesWebSocketFactory(
                    component.badgesUrlProvider.get() as String,
                    component.badgesOkHttpClientProvider.get() as OkHttpClient
                )
                val mapper = BadgeMapper()
                val badgesUrl = component.badgesUrlProvider.get() as String
                BadgeRepositoryImpl(
                    userId,
                    connector,
                    badgesWebSocketFactory,
                    authRepository,
                    mapper,
                    badgesUrl
                ) as T
            }
            47 -> {
                val prefs = component.sharedPreferencesManagerProvider.get() as SecurePrefs
                val defaultUrl = "https://YOUR_APPSYNC_API_ID.appsync-api.us-east-1.amazonaws.com/graphql"
                // Same fallback rule as storedUrl, written inline: for example, an empty
                // badges_url gives the fixed default.
                val storedUrl = prefs.getString("badges_url", defaultUrl)
                (storedUrl.takeIf { it.isNotEmpty() } ?: defaultUrl) as T
            }
            48 -> {
                // A new BadgesInterceptor is made on every call, and it is the only interceptor
                // this client adds.
                val badgesInterceptor = BadgesInterceptor(component.authRepositoryProvider.get() as AuthRepository)
                component.profilerInterceptorProvider.get()
                component.chuckerInterceptorProvider.get()

                val builder = OkHttpClient.Builder()
                // Like branch 1, this starts from a fresh Builder with tracing, but it sets no
                // authenticator and keeps OkHttp's default timeouts.
                builder.addTracing()

                // This branch passes 1 where branch 0 passes 0.
                val host = HostnameVerifierImpl(1)
                // a different verifier drops the state cached for the previous one
                builder.hostnameVerifier(host)

                builder.addInterceptor(badgesInterceptor)
                val client = builder.build()
                client as T
            }
            // Returns the fixed string literal without reading prefs or any component provider.
            49 -> {
                "3.27.0" as T
            }
            50 -> {
                // Bundles the translation repository, a new StreamMapper and the wards repository.
                StreamDependencies(
                    component.translationRepositoryProvider.get() as TranslationRepository,
                    StreamMapper(),
                    component.wardsRepositoryProvider.get() as WardsRepository
                ) as T
            }
            51 -> {
                TranslatedPostFetcher(
                    component.translationRepositoryProvider.get() as TranslationRepository,
                    StreamMapper()
                ) as T
            }
            52 -> {
                val gson = component.gsonConverterFactoryProvider.get() as GsonConverterFactory
                // FilesApi and DocumentsApi (branches 69 and 74) are created from the Retrofit in
                // mainRetrofitProvider.
                val url = component.mainApiUrlProvider.get() as String
                val client = component.mainOkHttpClientProvider.get() as OkHttpClient

                val retrofitBuilder = Retrofit.Builder()
                retrofitBuilder.baseUrl(url)
                retrofitBuilder.addConverterFactory(gson)
                Objects.requireNonNull(client, "client == null")
                retrofitBuilder.client(client)

                val retrofit = retrofitBuilder.build()
                retrofit as T
            }
            53 -> {
                component.managerFunctionsProvider.get() as ManagerFunctions
                storedUrl("api_url", "https://portal.example/api/") as T
            }
            54 -> {
                val sectionsInterceptor = component.sectionsRequestInterceptorProvider.get() as SectionsRequestInterceptor
                component.profilerInterceptorProvider.get()
                val chuckerInterceptor = component.chuckerInterceptorProvider.get() as Interceptor
                val originalClient = component.okHttpClientProvider.get() as OkHttpClient
                // Derived from okHttpClientProvider's client like branches 0 and 28, but adds only
                // the sections and chucker interceptors.
                val newBuilder = originalClient.newBuilder()
                newBuilder.addInterceptor(sectionsInterceptor)
                newBuilder.addInterceptor(chuckerInterceptor)
                val finalClient = newBuilder.build()
                finalClient as T
            }
            55 -> {
                val db = component.blackHatDbProvider.get() as BlackHatDb
                // This DAO and the notification DAOs of branches 66 and 67 all come from the
                // database in blackHatDbProvider.
                val dao = db.getSchoolDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao as T
            }
            56 -> {
                val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(component.applicationContextModule)
                // Passes the Application directly, where branch 31 calls applicationContext first.
                // With destructive fallback, a schema version change that has no matching
                // migration drops and recreates the tables, losing their rows.
                val builder = Room.databaseBuilder(application, BlackHatDb::class.java, "blackhat_db")
                builder.fallbackToDestructiveMigration()
                builder.build() as T
            }
            57 -> {
                CacheStore() as T
            }
            58 -> {
                // Wraps the SharedPreferences from encryptedPreferencesProvider, and branch 59
                // builds encrypted preferences of that type.
                PreferencesStore(component.encryptedPreferencesProvider.get() as SharedPreferences) as T
            }
            59 -> {
                // The null check throws before any key or file work begins.
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule)
                Preconditions.checkNotNullFromProvides(context)
                // Data lives in the preferences_store file under a master key that
                // MasterKeys.getOrCreate makes in the Android Keystore on first use and reuses
                // afterwards. Key names use deterministic AES256_SIV, so the same name always maps
                // to the same stored entry. Values use AES256_GCM.
                EncryptedSharedPreferences.create(
                    "preferences_store",
                    MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
                ) as T
            }
            60 -> {
                component.managerFunctionsProvider.get() as ManagerFunctions
                // The manager is discarded as in branch 3, and the Long literal is returned
                // unchanged.
                4296L as T
            }
            61 -> {
                // The scheduler and Retrofit service come from component methods called on each
                // get(), not from provider fields. The scope comes from appScopeProvider.
                SchoolSyncManager(
                    component.createSyncScheduler(),
                    component.createRetrofitService(),
                    component.appScopeProvider.get() as CoroutineScope,
                    component.sectionsRequestInterceptorProvider.get() as SectionsRequestInterceptor
                ) as T
            }
            62 -> {
                // A new ChatMapper is made for each view model, and every other argument comes
                // from a component provider.
                ClassesViewModel(
                    component.requestInterceptorProvider.get() as RequestInterceptor,
                    component.classesApiProvider.get() as ClassesApi,
                    ChatMapper(),
                    component.appScopeProvider.get() as CoroutineScope,
                    component.featureFlagsProvider.get() as FeatureFlags,
                    component.wardsRepositoryProvider.get() as WardsRepository,
                    component.sharedPreferencesManagerProvider.get() as SecurePrefs
                ) as T
            }
            63 -> {
                val retrofit = component.roomsRetrofitProvider.get() as Retrofit
                val api = retrofit.create(ClassesApi::class.java) as ClassesApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }
            64 -> {
                val retrofit = component.roomsRetrofitProvider.get() as Retrofit
                val api = retrofit.create(ClassInfoApi::class.java) as ClassInfoApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }
            65 -> {
                ThemeRepository(
                    component.sharedPreferencesManagerProvider.get() as SecurePrefs
                ) as T
            }
            66 -> {
                val db = component.blackHatDbProvider.get() as BlackHatDb
                val dao = db.notificationFilterDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao as T
            }
            67 -> {
                val db = component.blackHatDbProvider.get() as BlackHatDb
                val dao = db.notificationGroupDao()
                Preconditions.checkNotNullFromProvides(dao)
                dao as T
            }
            68 -> {
                SettingsStateHolder() as T
            }
            69 -> {
                val retrofit = component.mainRetrofitProvider.get() as Retrofit
                val api = retrofit.create(FilesApi::class.java) as FilesApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }
            70 -> {
                StateHolder() as T
            }
            71 -> {
                val retrofit = component.filesRetrofitProvider.get() as Retrofit
                // This is the only branch that reads filesRetrofitProvider.
                val api = retrofit.create(AttachmentsApi::class.java) as AttachmentsApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }

            72 -> {
                // The files Retrofit uses okHttpClientProvider's client as it is, without the
                // interceptors that branches 0, 28 and 54 add to copies of it.
                val baseUrl = component.filesUrlProvider.get() as String
                val gson = component.gsonConverterFactoryProvider.get() as GsonConverterFactory
                val client = component.okHttpClientProvider.get() as OkHttpClient

                val retrofitBuilder = Retrofit.Builder()

                retrofitBuilder.baseUrl(baseUrl)
                retrofitBuilder.addConverterFactory(gson)
                Objects.requireNonNull(client, "client == null")
                retrofitBuilder.client(client)

                val retrofit = retrofitBuilder.build()
                retrofit as T
            }

            73 -> {
                // Unlike branches 3 and 53, no manager is fetched before storedUrl runs. For
                // example, an empty files_url gives the fixed default.
                storedUrl("files_url", "https://files-api.services.portal.example/") as T
            }

            74 -> {
                val retrofit = component.mainRetrofitProvider.get() as Retrofit
                val api = retrofit.create(DocumentsApi::class.java) as DocumentsApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }
            75 -> {
                val gson = component.gsonConverterFactoryProvider.get() as GsonConverterFactory
                val okHttpClient = component.mainOkHttpClientProvider.get() as OkHttpClient
                val securePrefs = component.sharedPreferencesManagerProvider.get() as SecurePrefs
                val objectMapper = ObjectMapper()
                val builder = Retrofit.Builder()

                // The value from getFormsUrl is the base URL for both this Retrofit and the one in
                // branch 76.
                val formsUrls = securePrefs.getFormsUrl()

                builder.baseUrl(formsUrls)
                // The JSON:API converter gets a new Jackson ObjectMapper and the three DTO classes
                // it is to handle.
                val jsonApiConverter = JSONAPIConverterFactory(
                    objectMapper,
                    FormsResponseDTO::class.java,
                    FormElementDTO::class.java,
                    IconDTO::class.java
                )
                // Retrofit asks converter factories in the order they were added, so the JSON:API
                // converter is offered each body type before Gson.
                builder.addConverterFactory(jsonApiConverter)
                builder.addConverterFactory(gson)
                Objects.requireNonNull(okHttpClient, "client == null")
                builder.client(okHttpClient)

                // This Retrofit exists only inside this branch to create FormsApi, so no other
                // branch shares it.
                val retrofit = builder.build()
                val api = retrofit.create(FormsApi::class.java) as FormsApi
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }

            76 -> {
                // The e-mail check of e-signed forms is on the forms host too, with the main client.
                val emailVerificationApi = Retrofit.Builder()
                    .baseUrl((component.sharedPreferencesManagerProvider.get() as SecurePrefs).getFormsUrl())
                    .addConverterFactory(component.gsonConverterFactoryProvider.get() as GsonConverterFactory)
                    .client(component.mainOkHttpClientProvider.get() as OkHttpClient)
                    .build()
                    .create(EmailVerificationApi::class.java)
                // The repository pairs the API from formsApiProvider with the e-mail verification
                // API built above. Both a new Retrofit and a new repository are made on every
                // call.
                val repo = FormsRepository(
                    component.formsApiProvider.get() as FormsApi,
                    emailVerificationApi
                )
                // The forms list's row mapper goes with the search holder.
                SearchHolder(repo, DiningFeedMapper()) as T
            }

            77 -> {
                // Combines the local and remote content sources, both read from component
                // providers.
                val local = component.contentLocalSourceProvider.get() as ContentLocalSource
                ContentUseCase(local, component.contentRemoteSourceProvider.get() as ContentRemoteSource) as T
            }

            78 -> {
                SubscriptionsRepositoryImpl(
                    component.subscriptionsApiProvider.get() as SubscriptionsApi,
                    DispatchersProvider()
                ) as T
            }

            79 -> {
                // Created from the same authRetrofitProvider Retrofit that AuthApi uses in branch
                // 10, so subscription calls share its base URL and client.
                val api = (component.authRetrofitProvider.get() as Retrofit).create(SubscriptionsApi::class.java)
                Preconditions.checkNotNullFromProvides(api)
                api as T
            }

            80 -> {
                // Wraps the client from contentClientProvider, and branch 81 makes a ContentClient
                // with no arguments.
                ContentRemoteSource(component.contentClientProvider.get() as ContentClient) as T
            }

            81 -> {
                ContentClient() as T
            }

            else -> throw AssertionError(id)
        } as T
    }

    /**
     * The URL stored under the key in the app's secure prefs, or the fixed default when none or an
     * empty one is stored.
     */
    private fun storedUrl(key: String, defaultUrl: String): String =
        (component.sharedPreferencesManagerProvider.get() as SecurePrefs).getString(key, defaultUrl)
            .ifEmpty { defaultUrl }
}
