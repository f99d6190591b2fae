package app.injection

import app.chat.actions.MessageMapper
import c5.CoroutinesUtil
import app.audio.DispatchersProvider
import db.DiningRepositoryMapper
import app.news.repository.NewsRepositoryMapper
import app.news2.NewsArticlesApi
import h7.ChatInteractor
import app.pages.PageLoader
import app.pages.StaffDirectoryInteractor
import app.rooms.wards.WardsRepository
import app.coroutines.pages.NotificationCountFetcher
import app.data.fetch.StaffDirectoryRepository
import app.notifications.fetch.NotificationRepository
import app.staff.remote.StaffDirectoryApi
import app.notification.NotificationApi
import mt.s0_2
import no.PageParams
import app.coroutines3.DisclaimerRepository
import app.state3.StateHolder
import app.coroutines4.DiningRepositoryImpl
import dining.api.MenusApi
import dining.api.NotificationMapper
import rb.PagesRepository
import s.AttachmentMapper
import app.coroutines5.PagesFetcher
import app.repository2.FeedRepository
import app.attachments.AttachmentDialogs
import app.chat.ChatRepository
import app.chat.ChatRepositoryImpl
import app.pages.remote.PagesApi
import app.chat.dao.AttachmentResolver
import app.socket.CommandSocketFactory
import xt.DocumentOptionsSheetLauncher
import xt.FilesRetrofitHolder
import xt.HttpClient
import y3.PermissionsProvider
import y6.MessagesApi
import yd.ClassesViewModel
import yk.AppModule
import yu.r0_2
import app.core.AuthRepository
import app.core.ClassItemBinding

// Scoped component holding the module instances and the providers, addressed by switch id.
class ServiceComponent(
    @JvmField val component: ApplicationComponent,
    activityRetainedComponent: ActivityRetainedComponent,
    @JvmField val sheetLauncher: DocumentOptionsSheetLauncher,
    @JvmField val uploadMapper: AttachmentMapper,
    @JvmField val repository: DocumentOptionsSheetLauncher,
    @JvmField val attachmentMapper: AttachmentMapper,
    @JvmField val context: AppModule,
    @JvmField val attachmentDialogs: AttachmentDialogs,
    @JvmField val selectionDialogs: AttachmentDialogs,
    @JvmField val documentLauncher: DocumentOptionsSheetLauncher,
    @JvmField val photoLauncher: DocumentOptionsSheetLauncher,
    @JvmField val appContext: AttachmentMapper,
    @JvmField val fileLauncher: DocumentOptionsSheetLauncher,
    @JvmField val dialogsHelper: AttachmentDialogs,
    @JvmField val mediaLauncher: DocumentOptionsSheetLauncher,
    @JvmField val retrofitHolder: FilesRetrofitHolder,
    @JvmField val optionsHolder: DocumentOptionsSheetLauncher,
    @JvmField val retrofitConfig: FilesRetrofitHolder,
    @JvmField val pageMapper: AttachmentMapper,
    @JvmField val pageParams: PageParams
) : wp.e_2,
    yp.a_2 {

    /**
     * Each provider field is built with this component and a switch id; the second argument is
     * always 1 here. The id selects which binding is produced when get() is called, so ids must
     * stay unique across the fields and must match the ids handled by the switch.
     */
    @JvmField
    var loginAction: SwitchingProvider = SwitchingProvider(component, this, 0, 1)

    @JvmField
    var logoutAction: SwitchingProvider = SwitchingProvider(component, this, 1, 1)

    /**
     * Fields are declared in an order that does not follow their ids (4 before 3, 7 before 5). A
     * provider only resolves when get() is called, so declaration order is not the order in which
     * bindings are built.
     */
    @JvmField
    var networkCallback: iq.a_2 = ProviderFactory.create(component, this, 4, 1)

    @JvmField
    var cacheProvider: iq.a_2 = ProviderFactory.create(component, this, 3, 1)

    @JvmField
    var providerSlot7: iq.a_2 = ProviderFactory.create(component, this, 7, 1)

    @JvmField
    var providerSlot6: iq.a_2 = ProviderFactory.create(component, this, 6, 1)

    @JvmField
    var providerSlot5: iq.a_2 = ProviderFactory.create(component, this, 5, 1)

    @JvmField
    var providerSlot2: SwitchingProvider = SwitchingProvider(component, this, 2, 1)

    @JvmField
    var providerSlot8: SwitchingProvider = SwitchingProvider(component, this, 8, 1)

    @JvmField
    var providerSlot11: iq.a_2 = ProviderFactory.create(component, this, 11, 1)

    @JvmField
    var providerSlot10: iq.a_2 = ProviderFactory.create(component, this, 10, 1)

    @JvmField
    var providerSlot9: SwitchingProvider = SwitchingProvider(component, this, 9, 1)

    @JvmField
    var providerSlot15: iq.a_2 = ProviderFactory.create(component, this, 15, 1)

    /**
     * Slots 13, 14, 16, 17 and 18 wrap their SwitchingProvider in zp.a_2.a, unlike the other
     * slots. Changing the wrapper changes whether get() may hand back a shared instance.
     */
    @JvmField
    var providerSlot14: iq.a_2 = zp.a_2.a(SwitchingProvider(component, this, 14, 1))

    @JvmField
    var providerSlot13: iq.a_2 = zp.a_2.a(SwitchingProvider(component, this, 13, 1))

    @JvmField
    var providerSlot16: iq.a_2 = zp.a_2.a(SwitchingProvider(component, this, 16, 1))

    @JvmField
    var providerSlot17: iq.a_2 = zp.a_2.a(SwitchingProvider(component, this, 17, 1))

    @JvmField
    var providerSlot18: iq.a_2 = zp.a_2.a(SwitchingProvider(component, this, 18, 1))

    @JvmField
    var providerSlot12: SwitchingProvider = SwitchingProvider(component, this, 12, 1)

    @JvmField
    var providerSlot20: iq.a_2 = ProviderFactory.create(component, this, 20, 1)

    @JvmField
    var providerSlot19: SwitchingProvider = SwitchingProvider(component, this, 19, 1)

    @JvmField
    var providerSlot22: iq.a_2 = ProviderFactory.create(component, this, 22, 1)

    @JvmField
    var providerSlot21: SwitchingProvider = SwitchingProvider(component, this, 21, 1)

    @JvmField
    var providerSlot26: iq.a_2 = ProviderFactory.create(component, this, 26, 1)

    @JvmField
    var providerSlot25: iq.a_2 = ProviderFactory.create(component, this, 25, 1)

    @JvmField
    var providerSlot24: iq.a_2 = ProviderFactory.create(component, this, 24, 1)

    @JvmField
    var providerSlot23: SwitchingProvider = SwitchingProvider(component, this, 23, 1)

    @JvmField
    var providerSlot28: iq.a_2 = ProviderFactory.create(component, this, 28, 1)

    @JvmField
    var providerSlot27: SwitchingProvider = SwitchingProvider(component, this, 27, 1)

    @JvmField
    var providerSlot29: SwitchingProvider = SwitchingProvider(component, this, 29, 1)

    @JvmField
    var providerSlot30: SwitchingProvider = SwitchingProvider(component, this, 30, 1)

    @JvmField
    var providerSlot31: SwitchingProvider = SwitchingProvider(component, this, 31, 1)

    @JvmField
    var providerSlot32: SwitchingProvider = SwitchingProvider(component, this, 32, 1)

    @JvmField
    var providerSlot34: iq.a_2 = ProviderFactory.create(component, this, 34, 1)

    @JvmField
    var providerSlot33: SwitchingProvider = SwitchingProvider(component, this, 33, 1)

    @JvmField
    var providerSlot35: SwitchingProvider = SwitchingProvider(component, this, 35, 1)

    @JvmField
    var providerSlot36: SwitchingProvider = SwitchingProvider(component, this, 36, 1)

    @JvmField
    var providerSlot39: iq.a_2 = ProviderFactory.create(component, this, 39, 1)

    @JvmField
    var providerSlot38: iq.a_2 = ProviderFactory.create(component, this, 38, 1)

    @JvmField
    var providerSlot37: SwitchingProvider = SwitchingProvider(component, this, 37, 1)

    @JvmField
    var providerSlot42: iq.a_2 = ProviderFactory.create(component, this, 42, 1)

    @JvmField
    var providerSlot41: iq.a_2 = ProviderFactory.create(component, this, 41, 1)

    @JvmField
    var providerSlot43: iq.a_2 = ProviderFactory.create(component, this, 43, 1)

    @JvmField
    var providerSlot40: SwitchingProvider = SwitchingProvider(component, this, 40, 1)

    @JvmField
    var providerSlot46: iq.a_2 = ProviderFactory.create(component, this, 46, 1)

    @JvmField
    var providerSlot45: iq.a_2 = ProviderFactory.create(component, this, 45, 1)

    @JvmField
    var providerSlot44: SwitchingProvider = SwitchingProvider(component, this, 44, 1)

    @JvmField
    var providerSlot47: SwitchingProvider = SwitchingProvider(component, this, 47, 1)

    @JvmField
    var providerSlot51: iq.a_2 = ProviderFactory.create(component, this, 51, 1)

    @JvmField
    var providerSlot50: iq.a_2 = ProviderFactory.create(component, this, 50, 1)

    @JvmField
    var providerSlot49: iq.a_2 = ProviderFactory.create(component, this, 49, 1)

    @JvmField
    var providerSlot48: SwitchingProvider = SwitchingProvider(component, this, 48, 1)

    @JvmField
    var providerSlot52: SwitchingProvider = SwitchingProvider(component, this, 52, 1)

    @JvmField
    var providerSlot54: iq.a_2 = ProviderFactory.create(component, this, 54, 1)

    @JvmField
    var providerSlot53: SwitchingProvider = SwitchingProvider(component, this, 53, 1)

    @JvmField
    var providerSlot55: SwitchingProvider = SwitchingProvider(component, this, 55, 1)

    @JvmField
    var providerSlot56: SwitchingProvider = SwitchingProvider(component, this, 56, 1)

    @JvmField
    var providerSlot57: SwitchingProvider = SwitchingProvider(component, this, 57, 1)

    @JvmField
    var providerSlot58: SwitchingProvider = SwitchingProvider(component, this, 58, 1)

    @JvmField
    var providerSlot59: SwitchingProvider = SwitchingProvider(component, this, 59, 1)

    @JvmField
    var providerSlot60: SwitchingProvider = SwitchingProvider(component, this, 60, 1)

    @JvmField
    var providerSlot62: iq.a_2 = ProviderFactory.create(component, this, 62, 1)

    @JvmField
    var providerSlot61: SwitchingProvider = SwitchingProvider(component, this, 61, 1)

    @JvmField
    var providerSlot63: SwitchingProvider = SwitchingProvider(component, this, 63, 1)

    @JvmField
    var providerSlot64: SwitchingProvider = SwitchingProvider(component, this, 64, 1)

    @JvmField
    var providerSlot65: SwitchingProvider = SwitchingProvider(component, this, 65, 1)

    @JvmField
    var providerSlot66: SwitchingProvider = SwitchingProvider(component, this, 66, 1)

    @JvmField
    var providerSlot68: iq.a_2 = ProviderFactory.create(component, this, 68, 1)

    @JvmField
    var providerSlot67: SwitchingProvider = SwitchingProvider(component, this, 67, 1)

    @JvmField
    var providerSlot69: SwitchingProvider = SwitchingProvider(component, this, 69, 1)

    @JvmField
    var providerSlot70: SwitchingProvider = SwitchingProvider(component, this, 70, 1)

    @JvmField
    var providerSlot71: SwitchingProvider = SwitchingProvider(component, this, 71, 1)

    @JvmField
    var providerSlot73: iq.a_2 = ProviderFactory.create(component, this, 73, 1)

    @JvmField
    var providerSlot72: SwitchingProvider = SwitchingProvider(component, this, 72, 1)

    @JvmField
    var providerSlot75: iq.a_2 = ProviderFactory.create(component, this, 75, 1)

    @JvmField
    var providerSlot74: SwitchingProvider = SwitchingProvider(component, this, 74, 1)

    @JvmField
    var providerSlot78: iq.a_2 = ProviderFactory.create(component, this, 78, 1)

    @JvmField
    var providerSlot77: iq.a_2 = ProviderFactory.create(component, this, 77, 1)

    @JvmField
    var providerSlot76: SwitchingProvider = SwitchingProvider(component, this, 76, 1)

    @JvmField
    var providerSlot79: SwitchingProvider = SwitchingProvider(component, this, 79, 1)

    @JvmField
    var providerSlot82: iq.a_2 = ProviderFactory.create(component, this, 82, 1)

    @JvmField
    var providerSlot81: iq.a_2 = ProviderFactory.create(component, this, 81, 1)

    @JvmField
    var providerSlot80: SwitchingProvider = SwitchingProvider(component, this, 80, 1)

    @JvmField
    var providerSlot83: SwitchingProvider = SwitchingProvider(component, this, 83, 1)

    @JvmField
    var providerSlot84: SwitchingProvider = SwitchingProvider(component, this, 84, 1)

    /**
     * Builds a new DisclaimerRepository on each call. Only the MenusApi from slot 28 and the state
     * holder come from providers; the mapper and the repository wrapper are created fresh every
     * time.
     */
    fun createTrackingService(): DisclaimerRepository = DisclaimerRepository(
        DiningRepositoryImpl(
            providerSlot28.get() as MenusApi,
            NotificationMapper(AttachmentMapper(), 0)
        ),
        DispatchingProvider(component.stateHolderProvider.get() as StateHolder)
    )

    fun createAuthService(): DispatchingProvider {
        // Shadows the constructor property so each provider lookup below reads from the same local
        // reference.
        val component = component
        val retrofitInstance = component.providerSlot52.get() as r0_2
        // Retrofit creates the service interface from the instance in component slot 52. s0_2.h is
        // run on the result before it is used.
        val apiClient = retrofitInstance.b(StaffDirectoryApi::class.java)
        s0_2.h(apiClient)
        val coroutinesUtil = CoroutinesUtil()
        // Every call returns a new repository and a new CoroutinesUtil. Callers that need shared
        // state must keep the returned instance.
        return DispatchingProvider(
            StaffDirectoryRepository(apiClient, coroutinesUtil)
        )
    }

    companion object {
        @JvmStatic
        fun createStorage(service: ServiceComponent): AuthRepository {
            // The application context comes from the app-level context module, not from this
            // component's constructor fields. s0_2.h is run on it before the repository is built.
            val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(service.component.applicationContextModule)
            s0_2.h(applicationContext)
            // The launcher is built with the literal 15. Other factories pass other literals, 9
            // and 6, to FilesRetrofitHolder, so the value is specific to each call site.
            val demoContentProvider = DocumentOptionsSheetLauncher(15)
            val dispatchersProvider = DispatchersProvider()
            return AuthRepository(
                applicationContext,
                demoContentProvider,
                dispatchersProvider
            )
        }

        @JvmStatic
        fun createRepository(service: ServiceComponent): PagesRepository {
            val component = service.component
            // The pages source, feed repository and Retrofit instance all come from the app-level
            // component. The fetcher is built here for each call.
            val pagesSource = component.pagesDataSource()
            val feedRepository = component.providerSlot70.get() as FeedRepository
            val retrofitInstance = component.providerSlot52.get() as r0_2
            val feedApi: PagesApi = retrofitInstance.b(PagesApi::class.java)
            s0_2.h(feedApi)
            val call = FilesRetrofitHolder(9)
            val pagesFetcher = PagesFetcher(feedApi, call)
            return PagesRepository(
                DispatchingProvider(pagesFetcher),
                pagesSource,
                feedRepository
            )
        }

        @JvmStatic
        fun createSyncRepository(service: ServiceComponent): PageLoader = PageLoader(
            service.createAuthService(),
            service.component.providerSlot70.get() as FeedRepository
        )

        @JvmStatic
        fun createConfigRepository(service: ServiceComponent): ChatInteractor =
            ChatInteractor(
                service.component.providerSlot24.get() as ChatRepository,
                MessageMapper()
            )

        @JvmStatic
        fun createApiClient(service: ServiceComponent): ChatRepositoryImpl {
            // Forces class initialization of ChatRepositoryImpl.
            ChatRepositoryImpl.Companion
            val component = service.component
            // The messages API uses the Retrofit instance from slot 26, not slot 52 as the other
            // APIs do. Swapping the two would send chat calls through a different client.
            val retrofitInstance = component.providerSlot26.get() as r0_2
            val apiClient: MessagesApi = retrofitInstance.b(MessagesApi::class.java)
            s0_2.h(apiClient)
            val attachmentResolver = component.providerSlot32.get() as AttachmentResolver
            val baseUrlProvider = AppModule()
            val roomDatabase = component.providerSlot10.get() as ClassesViewModel
            val repository = component.providerSlot34.get() as WardsRepository
            val permissionsProvider = component.providerSlot18.get() as PermissionsProvider
            // The cast to String fails at runtime if the websocket URL provider yields any other
            // type. The socket factory combines this URL with the HTTP client from slot 0.
            val websocketUrl = component.webSocketsUrlProvider.get() as String
            val httpClientProvider = component.providerSlot0.get() as HttpClient
            val socketFactory = CommandSocketFactory(websocketUrl, httpClientProvider)
            // A new dispatchers provider is created for each repository, as in createStorage.
            // Nothing is shared with other factories.
            val dispatchersProvider = DispatchersProvider()
            // The constructor arguments are positional. Their order must match
            // ChatRepositoryImpl's parameters, and several share broad types, so a reordering
            // would still compile.
            return ChatRepositoryImpl(
                apiClient,
                attachmentResolver,
                baseUrlProvider,
                roomDatabase,
                repository,
                permissionsProvider,
                socketFactory,
                dispatchersProvider
            )
        }

        @JvmStatic
        fun createCacheService(service: ServiceComponent): ClassItemBinding {
            val feedRepository = service.component.providerSlot70.get() as FeedRepository
            // Unlike the other factories, this reads the news API from this component's own slot
            // 62 rather than from the app component.
            val apiClient = service.providerSlot62.get() as NewsArticlesApi
            val attachmentMapper = AttachmentMapper()
            val notificationMapper = NotificationMapper(attachmentMapper, 2)
            val diningRepository = NewsRepositoryMapper(apiClient, notificationMapper)
            // The news repository is wrapped in a DispatchingProvider before it is combined with
            // the feed repository.
            val dispatchingProvider = DispatchingProvider(diningRepository)
            val repositoryMapper = DiningRepositoryMapper(dispatchingProvider, feedRepository)
            val repository = FilesRetrofitHolder(6)
            return ClassItemBinding(repositoryMapper, repository)
        }

        @JvmStatic
        fun createMediaRepository(service: ServiceComponent): DispatchingProvider {
            val component = service.component
            val feedRepository = component.providerSlot70.get() as FeedRepository
            val retrofitInstance = component.providerSlot52.get() as r0_2
            val notificationApi: NotificationApi = retrofitInstance.b(NotificationApi::class.java)
            s0_2.h(notificationApi)
            val attachmentMapper = AttachmentMapper()
            val notificationMapper = NotificationMapper(attachmentMapper, 3)
            // The notification fetcher is wrapped twice: first the repository, then the count
            // fetcher that combines it with the feed repository. The outer provider is what
            // callers receive.
            val notificationRepository = NotificationRepository(
                notificationApi,
                notificationMapper
            )
            val notificationsProvider = DispatchingProvider(notificationRepository)
            return DispatchingProvider(
                NotificationCountFetcher(notificationsProvider, feedRepository)
            )
        }

        @JvmStatic
        fun createDeviceRepository(service: ServiceComponent): StaffDirectoryInteractor = StaffDirectoryInteractor(
            service.createAuthService(),
            service.component.providerSlot70.get() as FeedRepository
        )
    }
}
