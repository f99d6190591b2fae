/*
 * Holds the application-wide object graph. It keeps one memoized provider per binding id, puts
 * named getters over those slots, and assembles use cases on demand. Each slot wraps a
 * SingletonProvider made from this component and an id, so its object is created on the first
 * get() and reused after that. The create methods and companion functions build new objects on
 * every call and take only the shared pieces from the slots. Hilt reaches the component through
 * the entry-point interfaces it implements, and gets builders for retained-activity and service
 * child components that are handed this component.
 */
package app.injection

import android.content.SharedPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import androidx.lifecycle.m1_2
import app.notifications3.GetNotificationGroupsUseCase
import app.attachments.AttachmentDialogs
import app.audio.ChatMapper
import app.audio.DispatchersProvider
import app.auth.api.AuthRepository
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import app.chat.ChatRepository
import app.chat2.ChatThreadUseCaseImpl
import dagger.hilt.internal.GeneratedComponent
import app.data.source.AppContainer
import app.content.usecase.ContentUseCase
import contexts.ContextSource
import messaging.SendMessageUseCase
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import files.DocumentOptionsSheetLauncher
import files.FilesRetrofitHolder
import api.FilesApi
import forms.FormsRemoteSource
import attachments.AttachmentsApi
import app.coroutine.state.TokenAuthenticator
import app.documents.DocumentsApi
import api.interceptors.RequestInterceptor
import api.interceptors.SectionsRequestInterceptor
import app.pages.fetch.LanguageRepository
import livefeed.storage.SharedPreferencesLiveFeedStore
import mappers.OrganizationMapper
import metrics.MetricsTracker
import modules.AppModule
import retrofit2.Retrofit
import app.notifications.NotificationRepository
import organization.api.OrganizationApi
import params.PageParams
import app.flow.PollingSource
import app.organization.repository.OrganizationRepositoryImpl
import app.repository2.CurrentSchoolUseCase
import app.repository2.DefaultSchoolIdUseCase
import app.repository2.InitAppUseCase
import app.repository2.SchoolDataUseCase
import app.repository2.SetLanguageUseCase
import app.sections.domain.DefaultSchoolResolver
import app.sections.domain.LanguageUpdater
import app.sections.domain.SectionBuilderImpl
import app.state.SettingsStateHolder
import preferences.PreferencesStore
import app.cache.CacheStore
import app.sync2.DeviceSyncer
import app.sync2.NotificationGroupSyncer
import app.sync2.SchoolSyncer
import app.rooms.wards.WardsRepository
import writers.OrganisationsCacheWriter

/**
 * Several parameters share a type: five ChatMapper, four PageParams, three AttachmentDialogs,
 * three FilesRetrofitHolder, and two each of DispatchersProvider, m1_2 and AppModule. Callers must
 * keep the exact order or pass by name, because the compiler cannot catch two same-typed arguments
 * being swapped. createSyncController passes applicationContextModule to Hilt's context factory to
 * get the application Context.
 */
class ApplicationComponent(
    val viewModelStore: m1_2,
    val applicationContextModule: ApplicationContextModule,
    val connectionPool: AttachmentDialogs,
    val dispatcherConfig: DispatchersProvider,
    val taskRunner: ChatMapper,
    val retryPolicy: ChatMapper,
    val settingsStore: PageParams,
    val clockSource: PageParams,
    val logger: DispatchersProvider,
    val imageLoader: AttachmentDialogs,
    val fileStore: AttachmentDialogs,
    val lifecycleStore: m1_2,
    val analyticsConfig: AppModule,
    val cacheConfig: ChatMapper,
    val uploadClient: FilesRetrofitHolder,
    val apiClient: FilesRetrofitHolder,
    val appContext: AppModule,
    val sessionStore: PageParams,
    val authStore: PageParams,
    val okHttpConfig: ChatMapper,
    val remoteService: FilesRetrofitHolder,
    val prefsStore: ChatMapper,
) : ApplicationInjector,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    GeneratedComponent {

    /**
     * Points at this same instance, assigned while the constructor runs, and adds no state of its
     * own.
     */
    val selfComponent: ApplicationComponent = this

    // Cached providers, each created for the binding id passed to it
    var providerSlot0  = TextHelpers.provideLazy(this, 5)
    /**
     * Slot numbers do not follow binding ids; each slot holds whatever id appears on its line, for
     * example providerSlot1 holds binding 4 and providerSlot17 holds binding 0. Find a binding
     * through the named getters below or by its id argument, never by slot index.
     */
    var providerSlot1  = TextHelpers.provideLazy(this, 4)
    /**
     * provideLazy returns a DoubleCheck, so the binding's object is built on the first get() under
     * a lock, and every later get() returns that same instance for as long as this component
     * lives.
     */
    var providerSlot2  = TextHelpers.provideLazy(this, 3)
    var providerSlot3  = TextHelpers.provideLazy(this, 2)
    var providerSlot4  = TextHelpers.provideLazy(this, 6)
    var providerSlot5  = TextHelpers.provideLazy(this, 9)
    var providerSlot6  = TextHelpers.provideLazy(this, 13)
    var providerSlot7  = TextHelpers.provideLazy(this, 12)
    var providerSlot8  = TextHelpers.provideLazy(this, 14)
    var providerSlot9  = TextHelpers.provideLazy(this, 15)
    var providerSlot10 = TextHelpers.provideLazy(this, 11)
    var providerSlot11 = TextHelpers.provideLazy(this, 10)
    var providerSlot12 = TextHelpers.provideLazy(this, 16)
    var providerSlot13 = TextHelpers.provideLazy(this, 8)
    var providerSlot14 = TextHelpers.provideLazy(this, 7)
    var providerSlot15 = TextHelpers.provideLazy(this, 1)
    var providerSlot16 = TextHelpers.provideLazy(this, 17)
    var providerSlot17 = TextHelpers.provideLazy(this, 0)
    var providerSlot18 = TextHelpers.provideLazy(this, 18)
    var providerSlot19 = TextHelpers.provideLazy(this, 20)
    var providerSlot20 = TextHelpers.provideLazy(this, 19)
    var providerSlot21 = TextHelpers.provideLazy(this, 21)
    var providerSlot22 = TextHelpers.provideLazy(this, 22)
    var providerSlot23 = TextHelpers.provideLazy(this, 27)
    var providerSlot24 = TextHelpers.provideLazy(this, 29)
    var providerSlot25 = TextHelpers.provideLazy(this, 28)
    var providerSlot26 = TextHelpers.provideLazy(this, 26)
    var providerSlot27 = TextHelpers.provideLazy(this, 25)
    var providerSlot28 = TextHelpers.provideLazy(this, 31)
    var providerSlot29 = TextHelpers.provideLazy(this, 30)
    var providerSlot30 = TextHelpers.provideLazy(this, 32)
    var providerSlot31 = TextHelpers.provideLazy(this, 33)
    var providerSlot32 = TextHelpers.provideLazy(this, 34)
    var providerSlot33 = TextHelpers.provideLazy(this, 37)
    var providerSlot34 = TextHelpers.provideLazy(this, 36)
    var providerSlot35 = TextHelpers.provideLazy(this, 38)
    var providerSlot36 = TextHelpers.provideLazy(this, 35)
    var providerSlot37 = TextHelpers.provideLazy(this, 39)
    var providerSlot38 = TextHelpers.provideLazy(this, 24)
    /**
     * Slot 39 (binding 23) uses SingleCheck. It also keeps the first result, but without locking,
     * so concurrent first calls may each run the binding before one result is stored.
     */
    var providerSlot39 = SingleCheck.provider(SingletonProvider<Any>(this, 23))
    var providerSlot40 = TextHelpers.provideLazy(this, 43)
    var providerSlot41 = TextHelpers.provideLazy(this, 42)
    var providerSlot42 = TextHelpers.provideLazy(this, 41)
    /**
     * Same SingleCheck caching as slot 39, here for bindings 40 and 44.
     */
    var providerSlot43 = SingleCheck.provider(SingletonProvider<Any>(this, 40))
    var providerSlot44 = SingleCheck.provider(SingletonProvider<Any>(this, 44))
    var providerSlot45 = TextHelpers.provideLazy(this, 47)
    var providerSlot46 = TextHelpers.provideLazy(this, 48)
    var providerSlot47 = TextHelpers.provideLazy(this, 46)
    var providerSlot48 = TextHelpers.provideLazy(this, 45)
    var providerSlot49 = TextHelpers.provideLazy(this, 49)
    var providerSlot50 = TextHelpers.provideLazy(this, 50)
    var providerSlot51 = TextHelpers.provideLazy(this, 51)
    var providerSlot52 = TextHelpers.provideLazy(this, 53)
    var providerSlot53 = TextHelpers.provideLazy(this, 54)
    var providerSlot54 = TextHelpers.provideLazy(this, 52)
    var providerSlot55 = TextHelpers.provideLazy(this, 56)
    var providerSlot56 = TextHelpers.provideLazy(this, 55)
    /**
     * Built directly with DoubleCheck, which gives the same wrapping that provideLazy applies.
     */
    var providerSlot57 = DoubleCheck.provider(SingletonProvider<Any>(this, 57))
    var providerSlot58 = TextHelpers.provideLazy(this, 59)
    /**
     * Built with DoubleCheck directly, like slot 57. This slot holds binding 58, while slot 58
     * holds binding 59.
     */
    var providerSlot59 = DoubleCheck.provider(SingletonProvider<Any>(this, 58))
    var providerSlot60 = TextHelpers.provideLazy(this, 60)
    var providerSlot61 = DoubleCheck.provider(SingletonProvider<Any>(this, 61))
    var providerSlot62 = TextHelpers.provideLazy(this, 63)
    var providerSlot63 = TextHelpers.provideLazy(this, 62)
    var providerSlot64 = TextHelpers.provideLazy(this, 64)
    var providerSlot65 = TextHelpers.provideLazy(this, 65)
    var providerSlot66 = TextHelpers.provideLazy(this, 66)
    var providerSlot67 = TextHelpers.provideLazy(this, 67)
    var providerSlot68 = DoubleCheck.provider(SingletonProvider<Any>(this, 68))
    var providerSlot69 = TextHelpers.provideLazy(this, 69)
    var providerSlot70 = TextHelpers.provideLazy(this, 70)
    var providerSlot71 = TextHelpers.provideLazy(this, 73)
    var providerSlot72 = TextHelpers.provideLazy(this, 72)
    var providerSlot73 = TextHelpers.provideLazy(this, 71)
    var providerSlot74 = TextHelpers.provideLazy(this, 74)
    var providerSlot75 = TextHelpers.provideLazy(this, 75)
    var providerSlot76 = TextHelpers.provideLazy(this, 76)
    var providerSlot77 = TextHelpers.provideLazy(this, 79)
    var providerSlot78 = DoubleCheck.provider(SingletonProvider<Any>(this, 78))
    /**
     * Slots 78 to 81 hold bindings 78, 81, 80 and 77 in that order. So slot 79 is the content
     * client (binding 81), and slot 81 is the one createMetricsTracker reads as ContentUseCase.
     */
    var providerSlot79 = DoubleCheck.provider(SingletonProvider<Any>(this, 81))
    var providerSlot80 = DoubleCheck.provider(SingletonProvider<Any>(this, 80))
    var providerSlot81 = DoubleCheck.provider(SingletonProvider<Any>(this, 77))

    // The bindings the providers and injectors ask for by name, each the slot built for its id
    val socketOkHttpClientProvider get() = providerSlot17  // binding 0
    /**
     * These are custom getters with no backing field, so each read returns the slot's current
     * value. Reassigning a providerSlot var changes what its named getter hands out.
     */
    val okHttpClientProvider get() = providerSlot15  // binding 1
    val authTokenInterceptorProvider get() = providerSlot3  // binding 2
    val roomsApiUrlProvider get() = providerSlot2  // binding 3
    val managerFunctionsProvider get() = providerSlot1  // binding 4
    val managerProvider get() = providerSlot0  // binding 5
    val profilerInterceptorProvider get() = providerSlot4  // binding 6
    val authenticatorProvider get() = providerSlot14  // binding 7
    val authRepositoryProvider get() = providerSlot13  // binding 8
    val currentUserIdProvider get() = providerSlot5  // binding 9
    val authApiProvider get() = providerSlot11  // binding 10
    val authRetrofitProvider get() = providerSlot10  // binding 11
    val authUrlProvider get() = providerSlot7  // binding 12
    val sharedPreferencesManagerProvider get() = providerSlot6  // binding 13
    val gsonConverterFactoryProvider get() = providerSlot8  // binding 14
    val chuckerInterceptorProvider get() = providerSlot9  // binding 15
    val authTokenMapperProvider get() = providerSlot12  // binding 16
    val requestInterceptorProvider get() = providerSlot16  // binding 17
    /**
     * Not every id has a getter here. Bindings such as 24 and 60 are reached only through their
     * slots (38 and 60) in the methods below.
     */
    val appScopeProvider get() = providerSlot20  // binding 19
    val ioDispatcherProvider get() = providerSlot19  // binding 20
    val chatApiProvider get() = providerSlot27  // binding 25
    val chatRetrofitProvider get() = providerSlot26  // binding 26
    val chatUrlProvider get() = providerSlot23  // binding 27
    val apiOkHttpClientProvider get() = providerSlot25  // binding 28
    val sectionsRequestInterceptorProvider get() = providerSlot24  // binding 29
    val chatMessagesDaoProvider get() = providerSlot29  // binding 30
    val messagesListDbProvider get() = providerSlot28  // binding 31
    val participantsDaoProvider get() = providerSlot30  // binding 32
    val chatDatabaseHolderProvider get() = providerSlot31  // binding 33
    val webSocketsUrlProvider get() = providerSlot32  // binding 34
    val wardsRepositoryProvider get() = providerSlot36  // binding 35
    val roomsApiProvider get() = providerSlot34  // binding 36
    val roomsRetrofitProvider get() = providerSlot33  // binding 37
    val roomsRemoteSourceProvider get() = providerSlot35  // binding 38
    val featureFlagsProvider get() = providerSlot37  // binding 39
    val translationRepositoryProvider get() = providerSlot41  // binding 42
    val streamApiProvider get() = providerSlot40  // binding 43
    val badgeManagerProvider get() = providerSlot48  // binding 45
    val badgeRepositoryProvider get() = providerSlot47  // binding 46
    val badgesUrlProvider get() = providerSlot45  // binding 47
    val badgesOkHttpClientProvider get() = providerSlot46  // binding 48
    val versionNameProvider get() = providerSlot49  // binding 49
    val mainRetrofitProvider get() = providerSlot54  // binding 52
    val mainApiUrlProvider get() = providerSlot52  // binding 53
    val mainOkHttpClientProvider get() = providerSlot53  // binding 54
    val blackHatDbProvider get() = providerSlot55  // binding 56
    val encryptedPreferencesProvider get() = providerSlot58  // binding 59
    val classesApiProvider get() = providerSlot62  // binding 63
    val stateHolderProvider get() = providerSlot70  // binding 70
    val filesRetrofitProvider get() = providerSlot72  // binding 72
    val filesUrlProvider get() = providerSlot71  // binding 73
    val formsApiProvider get() = providerSlot75  // binding 75
    val contentLocalSourceProvider get() = providerSlot78  // binding 78
    val subscriptionsApiProvider get() = providerSlot77  // binding 79
    val contentRemoteSourceProvider get() = providerSlot80  // binding 80
    val contentClientProvider get() = providerSlot79  // binding 81

    /**
     * Contributes an empty set, so this component supplies no value for that Hilt flag.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call returns a new builder given this component; nothing is cached between calls.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedComponentBuilderImpl(this)

    /**
     * Same pattern as retainedComponentBuilder, for service components.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentBuilderImpl(this)

    /**
     * Builds a new CurrentSchoolUseCase on each call. createRetrofitService runs three times here,
     * twice directly and once inside createSyncTaskWithTimer, so one call yields three separate
     * LanguageRepository objects. The SectionsRequestInterceptor is the cached instance from slot
     * 24 (binding 29).
     */
    fun createSyncScheduler(): CurrentSchoolUseCase =
        CurrentSchoolUseCase(
            DefaultSchoolIdUseCase(createRetrofitService()),
            createSyncTaskWithTimer(),
            createRetrofitService(),
            providerSlot24.get() as SectionsRequestInterceptor,
        )

    /**
     * The Long comes from slot 60 (binding 60), and the cast throws if that binding yields
     * anything else. The PollingSource is built new on each call.
     */
    fun createPagerConfig(): GetNotificationGroupsUseCase =
        GetNotificationGroupsUseCase(providerSlot60.get() as Long, createRecyclerConfig())

    /**
     * Makes a new PollingSource, AppContainer and NotificationRepository every time. Only the
     * syncers, SettingsStateHolder and FilesApi (slots 66 to 69) and the SharedPreferences from
     * slot 58, the one encryptedPreferencesProvider returns, are shared cached instances. The two
     * DocumentOptionsSheetLauncher objects are created here from the fixed arguments 10 and 11.
     */
    fun createRecyclerConfig(): PollingSource =
        PollingSource(
            AppContainer(
                providerSlot66.get() as DeviceSyncer,
                providerSlot67.get() as NotificationGroupSyncer,
                DocumentOptionsSheetLauncher(10),
                SharedPreferencesLiveFeedStore(providerSlot58.get() as SharedPreferences),
                providerSlot68.get() as SettingsStateHolder,
            ),
            NotificationRepository(
                providerSlot69.get() as FilesApi,
                DocumentOptionsSheetLauncher(11),
            ),
        )

    /**
     * Returns a new LanguageRepository on every call, not a cached one. Retrofit.create runs on
     * the shared Retrofit in slot 54 (binding 52, mainRetrofitProvider), so each call gets a fresh
     * OrganizationApi proxy over the same Retrofit setup.
     */
    fun createRetrofitService(): LanguageRepository {
        // Step 1: Build OrganizationRepositoryImpl
        val organizationApi = (providerSlot54.get() as Retrofit).create(
            OrganizationApi::class.java
        )
        // Throws NullPointerException if create returned null, the same rule Dagger applies to
        // non-nullable @Provides results.
        dagger.internal.Preconditions.checkNotNullFromProvides(organizationApi)
        val organizationRepository = OrganizationRepositoryImpl(
            organizationApi,
            OrganizationMapper(),
        )
        // Combines the cached SchoolSyncer (slot 56, binding 55), CacheStore (slot 57) and
        // PreferencesStore (slot 59, binding 58) with a DocumentOptionsSheetLauncher created here
        // from the fixed argument 22.
        val vc = OrganisationsCacheWriter(
            providerSlot56.get() as SchoolSyncer,
            DocumentOptionsSheetLauncher(22),
            providerSlot57.get() as CacheStore,
            providerSlot59.get() as PreferencesStore,
        )
        return LanguageRepository(
            organizationRepository,
            vc,
        )
    }

    /**
     * Differs from the companion's createSyncTask only in the last argument, which is 1 here and 0
     * there. Both read the Long in slot 60 and build their own LanguageRepository.
     */
    fun createSyncTaskWithTimer(): SchoolDataUseCase =
        SchoolDataUseCase(
            providerSlot60.get() as Long,
            createRetrofitService(),
            1,
        )

    companion object {

        // Each call returns a new ChatThreadUseCaseImpl with a new DispatchersProvider. The
        // ChatRepository comes from slot 38 (binding 24), so every result shares one repository.
        @JvmStatic
        fun createLocalStore(component: ApplicationComponent): ChatThreadUseCaseImpl =
            ChatThreadUseCaseImpl(
                component.providerSlot38.get() as ChatRepository,
                DispatchersProvider(),
            )

        // Calls createRetrofitService once, so each call adds one more LanguageRepository.
        @JvmStatic
        fun createSyncTask(component: ApplicationComponent): SchoolDataUseCase =
            SchoolDataUseCase(
                component.providerSlot60.get() as Long,
                component.createRetrofitService(),
                0,
            )

        // Slot 5 holds binding 9, the one currentUserIdProvider returns, and it is cast to Int.
        // Slot 81 is a DoubleCheck, so both of its reads give the same ContentUseCase: once passed
        // directly and once wrapped in a DispatchingProvider.
        @JvmStatic
        fun createMetricsTracker(component: ApplicationComponent): MetricsTracker =
            MetricsTracker(
                component.providerSlot5.get() as Int,
                component.providerSlot81.get() as ContentUseCase,
                DispatchingProvider(component.providerSlot81.get() as ContentUseCase),
            )

        // Builds the whole InitAppUseCase graph fresh on each call, and createRetrofitService runs
        // nine times. It runs once for the first SchoolDataUseCase, once for SetLanguageUseCase,
        // three times through createSyncTaskWithTimer, once for DefaultSchoolIdUseCase and three
        // times inside createSyncScheduler. The interceptors from slots 24 and 16 are each read
        // twice but are the same cached objects. The Context from Hilt's module is checked
        // non-null before ContextSource receives it.
        @JvmStatic
        fun createSyncController(component: ApplicationComponent): InitAppUseCase =
            InitAppUseCase(
                SchoolDataUseCase(component.providerSlot60.get() as Long, component.createRetrofitService(), 0),
                LanguageUpdater(
                    SetLanguageUseCase(
                        component.createRetrofitService(),
                        component.providerSlot24.get() as SectionsRequestInterceptor,
                        component.providerSlot16.get() as RequestInterceptor,
                    ),
                    component.providerSlot24.get() as SectionsRequestInterceptor,
                    component.providerSlot16.get() as RequestInterceptor,
                ),
                component.createSyncTaskWithTimer(),
                SectionBuilderImpl(
                    component.createSyncTaskWithTimer(),
                    ContextSource(
                        ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationContextModule).also { dagger.internal.Preconditions.checkNotNullFromProvides(it) },
                        1,
                    ),
                ),
                DefaultSchoolResolver(
                    component.createSyncTaskWithTimer(),
                    DefaultSchoolIdUseCase(component.createRetrofitService()),
                ),
                component.createSyncScheduler(),
            )

        // The authenticator wraps the cached AuthRepository from slot 13, so every
        // FormsRemoteSource shares one auth state. The provider plays the forms source's role (18).
        @JvmStatic
        fun createSettingsProvider(component: ApplicationComponent): DispatchingProvider =
            DispatchingProvider(
                18,
                FormsRemoteSource(
                    component.providerSlot73.get() as AttachmentsApi,
                    component.providerSlot74.get() as DocumentsApi,
                    TokenAuthenticator(component.providerSlot13.get() as AuthRepository),
                )
            )

        // Same construction as the SetLanguageUseCase nested in createSyncController: a new
        // LanguageRepository plus the cached interceptors from slots 24 (binding 29) and 16
        // (binding 17).
        @JvmStatic
        fun createApiClientSession(component: ApplicationComponent): SetLanguageUseCase =
            SetLanguageUseCase(
                component.createRetrofitService(),
                component.providerSlot24.get() as SectionsRequestInterceptor,
                component.providerSlot16.get() as RequestInterceptor,
            )

        // Built from the same parts as createLocalStore, the cached ChatRepository plus a new
        // DispatchersProvider.
        @JvmStatic
        fun createFileCache(component: ApplicationComponent): ChatThreadUseCaseImpl =
            ChatThreadUseCaseImpl(
                component.providerSlot38.get() as ChatRepository,
                DispatchersProvider(),
            )

        // Slot 36 holds binding 35 (wardsRepositoryProvider) and slot 38 holds binding 24. Both
        // are cached, so this ChatRepository is the same instance that createLocalStore and
        // createFileCache use.
        @JvmStatic
        fun createRetryingClient(component: ApplicationComponent): SendMessageUseCase =
            SendMessageUseCase(
                component.providerSlot36.get() as WardsRepository,
                component.providerSlot38.get() as ChatRepository,
            )
    }
}
