package app.injection

import app.chat.actions.MessageMapper
import mappers.StaffDirectoryMapper
import app.audio.DispatchersProvider
import db.DiningRepositoryMapper
import app.news.repository.NewsRepositoryImpl
import app.news2.NewsArticlesApi
import h7.ChatInteractor
import app.pages.PageLoader
import app.pages.SearchPageLoader
import app.rooms.wards.WardsRepository
import app.coroutines.pages.NotificationCountFetcher
import app.data.fetch.StaffDirectoryRepository
import app.notifications.fetch.NotificationRepository
import app.staff.remote.StaffDirectoryApi
import app.notification.NotificationApi
import params.PageParams
import app.coroutines3.DisclaimerRepository
import app.state3.StateHolder
import app.coroutines4.DiningRepositoryImpl
import dining.api.MenusApi
import dining.api.MenusPaginationHolder
import pagesdomain.GetPagesUseCase
import pagination.AttachmentMapper
import app.coroutines5.PagesFetcher
import app.repository2.SchoolSyncManager
import app.attachments.AttachmentDialogs
import app.chat.ChatRepository
import app.chat.ChatRepositoryImpl
import app.pages.remote.PagesApi
import app.chat.dao.ParticipantsDao
import app.socket.CommandSocketFactory
import files.DocumentOptionsSheetLauncher
import files.FilesRetrofitHolder
import okhttp3.OkHttpClient
import app.network.NetworkMonitor
import y6.MessagesApi
import yd.ClassesViewModel
import modules.AppModule
import retrofit2.Retrofit
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import javax.inject.Provider
import androidx.lifecycle.ViewModel
import dagger.internal.LazyClassKeyMap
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
) : HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    dagger.hilt.android.components.ViewModelComponent,
    GeneratedComponent {

    /**
     * Switch ids run from 0 to 84, and each id is used by exactly one field. Every field receives
     * the application component, this instance and its id. Id 0 is what getHiltViewModelMap hands
     * out for the AnnouncementDetailViewModel class name.
     */
    @JvmField
    var loginAction: SwitchingProvider = SwitchingProvider(component, this, 0, 1)

    /**
     * Id 1 backs AnnouncementsNotificationsViewModel. getHiltViewModelMap reads these var fields
     * each time it is called. Assigning a different provider to one of them therefore changes what
     * later map lookups return for that class name.
     */
    @JvmField
    var logoutAction: SwitchingProvider = SwitchingProvider(component, this, 1, 1)

    /**
     * Ids that getHiltViewModelMap does not list, such as this id 4, are built through
     * TextHelpers.provideLazyWithArgs or SingleCheck. They are never held as a bare
     * SwitchingProvider, and their field type is the wider Provider<Any>. Every field typed
     * SwitchingProvider is a map entry.
     */
    @JvmField
    var networkCallback: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 4, 1)

    @JvmField
    var cacheProvider: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 3, 1)

    @JvmField
    var providerSlot7: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 7, 1)

    @JvmField
    var providerSlot6: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 6, 1)

    @JvmField
    var providerSlot5: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 5, 1)

    /**
     * Id 2 is the AthleticsViewModel entry. The ids 3 to 7 declared just before it are not map
     * entries.
     */
    @JvmField
    var providerSlot2: SwitchingProvider = SwitchingProvider(component, this, 2, 1)

    @JvmField
    var providerSlot8: SwitchingProvider = SwitchingProvider(component, this, 8, 1)

    @JvmField
    var providerSlot11: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 11, 1)

    @JvmField
    var providerSlot10: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 10, 1)

    @JvmField
    var providerSlot9: SwitchingProvider = SwitchingProvider(component, this, 9, 1)

    @JvmField
    var providerSlot15: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 15, 1)

    /**
     * Slots 13, 14, 16, 17 and 18 wrap their SwitchingProvider in SingleCheck, unlike the other
     * slots. Changing the wrapper changes whether get() may hand back a shared instance.
     */
    @JvmField
    var providerSlot14: Provider<Any> = SingleCheck.provider(SwitchingProvider(component, this, 14, 1))

    @JvmField
    var providerSlot13: Provider<Any> = SingleCheck.provider(SwitchingProvider(component, this, 13, 1))

    @JvmField
    var providerSlot16: Provider<Any> = SingleCheck.provider(SwitchingProvider(component, this, 16, 1))

    @JvmField
    var providerSlot17: Provider<Any> = SingleCheck.provider(SwitchingProvider(component, this, 17, 1))

    @JvmField
    var providerSlot18: Provider<Any> = SingleCheck.provider(SwitchingProvider(component, this, 18, 1))

    /**
     * Id 12 is the BehaviorViewModel entry. It is declared after the SingleCheck slots 13 to 18,
     * but declaration order does not change the id a field carries.
     */
    @JvmField
    var providerSlot12: SwitchingProvider = SwitchingProvider(component, this, 12, 1)

    @JvmField
    var providerSlot20: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 20, 1)

    @JvmField
    var providerSlot19: SwitchingProvider = SwitchingProvider(component, this, 19, 1)

    @JvmField
    var providerSlot22: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 22, 1)

    @JvmField
    var providerSlot21: SwitchingProvider = SwitchingProvider(component, this, 21, 1)

    @JvmField
    var providerSlot26: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 26, 1)

    @JvmField
    var providerSlot25: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 25, 1)

    @JvmField
    var providerSlot24: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 24, 1)

    @JvmField
    var providerSlot23: SwitchingProvider = SwitchingProvider(component, this, 23, 1)

    /**
     * Id 28 is read by createTrackingService and cast to MenusApi. If this id ever produced
     * another type, that cast would throw ClassCastException on every call.
     */
    @JvmField
    var providerSlot28: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 28, 1)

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
    var providerSlot34: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 34, 1)

    @JvmField
    var providerSlot33: SwitchingProvider = SwitchingProvider(component, this, 33, 1)

    @JvmField
    var providerSlot35: SwitchingProvider = SwitchingProvider(component, this, 35, 1)

    @JvmField
    var providerSlot36: SwitchingProvider = SwitchingProvider(component, this, 36, 1)

    @JvmField
    var providerSlot39: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 39, 1)

    @JvmField
    var providerSlot38: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 38, 1)

    @JvmField
    var providerSlot37: SwitchingProvider = SwitchingProvider(component, this, 37, 1)

    @JvmField
    var providerSlot42: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 42, 1)

    @JvmField
    var providerSlot41: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 41, 1)

    @JvmField
    var providerSlot43: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 43, 1)

    @JvmField
    var providerSlot40: SwitchingProvider = SwitchingProvider(component, this, 40, 1)

    @JvmField
    var providerSlot46: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 46, 1)

    @JvmField
    var providerSlot45: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 45, 1)

    @JvmField
    var providerSlot44: SwitchingProvider = SwitchingProvider(component, this, 44, 1)

    @JvmField
    var providerSlot47: SwitchingProvider = SwitchingProvider(component, this, 47, 1)

    @JvmField
    var providerSlot51: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 51, 1)

    @JvmField
    var providerSlot50: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 50, 1)

    @JvmField
    var providerSlot49: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 49, 1)

    @JvmField
    var providerSlot48: SwitchingProvider = SwitchingProvider(component, this, 48, 1)

    @JvmField
    var providerSlot52: SwitchingProvider = SwitchingProvider(component, this, 52, 1)

    @JvmField
    var providerSlot54: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 54, 1)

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

    /**
     * Id 62 has no ViewModel map entry. Among the companion functions, it is the only provider
     * field of this class that any of them reads, in createCacheService.
     */
    @JvmField
    var providerSlot62: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 62, 1)

    /**
     * Id 61 is the NewsViewModel entry. It is a different field from the application component's
     * providerSlot61, which the companion factories read as a SchoolSyncManager.
     */
    @JvmField
    var providerSlot61: SwitchingProvider = SwitchingProvider(component, this, 61, 1)

    /**
     * Ids 63 and 64 both serve a class whose simple name is NotificationsViewModel: one is in
     * media.notifications.ui and the other in media.settings.ui. The map keys on the full class
     * name, so they remain two separate entries.
     */
    @JvmField
    var providerSlot63: SwitchingProvider = SwitchingProvider(component, this, 63, 1)

    @JvmField
    var providerSlot64: SwitchingProvider = SwitchingProvider(component, this, 64, 1)

    @JvmField
    var providerSlot65: SwitchingProvider = SwitchingProvider(component, this, 65, 1)

    @JvmField
    var providerSlot66: SwitchingProvider = SwitchingProvider(component, this, 66, 1)

    @JvmField
    var providerSlot68: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 68, 1)

    @JvmField
    var providerSlot67: SwitchingProvider = SwitchingProvider(component, this, 67, 1)

    @JvmField
    var providerSlot69: SwitchingProvider = SwitchingProvider(component, this, 69, 1)

    @JvmField
    var providerSlot70: SwitchingProvider = SwitchingProvider(component, this, 70, 1)

    @JvmField
    var providerSlot71: SwitchingProvider = SwitchingProvider(component, this, 71, 1)

    @JvmField
    var providerSlot73: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 73, 1)

    @JvmField
    var providerSlot72: SwitchingProvider = SwitchingProvider(component, this, 72, 1)

    @JvmField
    var providerSlot75: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 75, 1)

    @JvmField
    var providerSlot74: SwitchingProvider = SwitchingProvider(component, this, 74, 1)

    @JvmField
    var providerSlot78: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 78, 1)

    @JvmField
    var providerSlot77: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 77, 1)

    @JvmField
    var providerSlot76: SwitchingProvider = SwitchingProvider(component, this, 76, 1)

    @JvmField
    var providerSlot79: SwitchingProvider = SwitchingProvider(component, this, 79, 1)

    @JvmField
    var providerSlot82: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 82, 1)

    @JvmField
    var providerSlot81: Provider<Any> = TextHelpers.provideLazyWithArgs(component, this, 81, 1)

    @JvmField
    var providerSlot80: SwitchingProvider = SwitchingProvider(component, this, 80, 1)

    @JvmField
    var providerSlot83: SwitchingProvider = SwitchingProvider(component, this, 83, 1)

    /**
     * Id 84 is the highest id in use, and it backs the last map entry, TimezoneListViewModel.
     */
    @JvmField
    var providerSlot84: SwitchingProvider = SwitchingProvider(component, this, 84, 1)

    /**
     * The ViewModels this component creates, by class name; each provider is the switch id of its
     * ViewModel, in the order of the names (the activity component lists the same names).
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
        LazyClassKeyMap.of(
            mapOf<String, Provider<*>>(
                "com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel" to loginAction,
                "com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel" to logoutAction,
                "com.branelor.media.athletics.ui.AthleticsViewModel" to providerSlot2,
                "com.branelor.attachments.AttachmentViewViewModel" to providerSlot8,
                "com.branelor.attachments.AttachmentsDialogViewModel" to providerSlot9,
                "com.branelor.pbis.behavior.BehaviorViewModel" to providerSlot12,
                "com.branelor.rooms.classinfo.ui.ClassInfoViewModel" to providerSlot19,
                "com.branelor.classwork.ui.ClassworkListViewModel" to providerSlot21,
                "com.branelor.app.home.combined.ui.ValsaLinViewModel" to providerSlot23,
                "com.branelor.media.dining.ui.DiningViewModel" to providerSlot27,
                "com.branelor.materials.documents.ui.DocumentDetailsViewModel" to providerSlot29,
                "com.branelor.materials.documents.ui.DocumentPreviewViewModel" to providerSlot30,
                "com.branelor.materials.documents.ui.DocumentsListViewModel" to providerSlot31,
                "com.branelor.media.sytalix.details.ESignatureEmailValidationViewModel" to providerSlot32,
                "com.branelor.media.events.ui.EventsViewModel" to providerSlot33,
                "com.branelor.media.sytalix.details.FormV2DetailsViewModel" to providerSlot35,
                "com.branelor.media.sytalix.ui.FormsV2ListViewModel" to providerSlot36,
                "com.branelor.media.forms.ui.FormsViewModel" to providerSlot37,
                "com.branelor.rooms.assessments.gradedview.GradedAssessmentViewModel" to providerSlot40,
                "com.branelor.app.home.ui.HomeViewModel" to providerSlot44,
                "com.branelor.imageeditor.ImageEditorViewModel" to providerSlot47,
                "com.branelor.app.livefeed.ui.LiveFeedViewModel" to providerSlot48,
                "com.branelor.auth.login.ui.LoginViewModel" to providerSlot52,
                "com.branelor.app.main.activity.MainActivityViewModel" to providerSlot53,
                "com.branelor.chat.ui.MessagesListViewModel" to providerSlot55,
                "com.branelor.media.settings.ui.MessagesNotificationsViewModel" to providerSlot56,
                "com.branelor.chat.ui.attachments.MessagesThreadAttachmentsViewModel" to providerSlot57,
                "com.branelor.chat.ui.MessagesThreadDetailsViewModel" to providerSlot58,
                "com.branelor.chat.ui.MessagesThreadMembersViewModel" to providerSlot59,
                "com.branelor.chat.ui.MessagesThreadViewModel" to providerSlot60,
                "com.branelor.media.news.ui.NewsViewModel" to providerSlot61,
                "com.branelor.media.notifications.ui.NotificationsViewModel" to providerSlot63,
                "com.branelor.media.settings.ui.NotificationsViewModel" to providerSlot64,
                "com.branelor.media.pages.ui.PagesViewModel" to providerSlot65,
                "com.branelor.pririlor.RoomsMenuViewModel" to providerSlot66,
                "com.branelor.app.main.menu.schools.SchoolsMenuViewModel" to providerSlot67,
                "com.branelor.app.main.menu.sections.SectionsMenuViewModel" to providerSlot69,
                "com.branelor.media.settings.ui.SettingsViewModel" to providerSlot70,
                "com.branelor.core.ui.SharedMenuViewModel" to providerSlot71,
                "com.branelor.media.staff.ui.StaffViewModel" to providerSlot72,
                "com.branelor.rooms.streams.ui.StreamsViewModel" to providerSlot74,
                "com.branelor.submit.assignment.SubmissionHistoryViewModel" to providerSlot76,
                "com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel" to providerSlot79,
                "com.branelor.submit.assignment.SubmitAssignmentViewModel" to providerSlot80,
                "com.branelor.auth.login.ui.TermsOfUseViewModel" to providerSlot83,
                "com.branelor.media.settings.ui.TimezoneListViewModel" to providerSlot84,
            ) as Map<String, Provider<ViewModel>>
        )

    /**
     * Returns an empty map on every call, so no ViewModel here is registered for assisted
     * creation. Every ViewModel this component serves comes only through getHiltViewModelMap.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Builds a new DisclaimerRepository on each call. Only the MenusApi from slot 28 and the state
     * holder come from providers; the mapper and the remote repository are created fresh every
     * time.
     */
    fun createTrackingService(): DisclaimerRepository = DisclaimerRepository(
        DiningRepositoryImpl(
            providerSlot28.get() as MenusApi,
            MenusPaginationHolder(AttachmentMapper())
        ),
        component.stateHolderProvider.get() as StateHolder
    )

    /**
     * Builds the staff-directory repository that createSyncRepository and createDeviceRepository
     * both pass into their loaders. Each call builds it anew, so a PageLoader and a
     * SearchPageLoader never share a repository or its StaffDirectoryApi proxy.
     */
    fun createAuthService(): StaffDirectoryRepository {
        // The local copy shadows the field for the rest of the body. Both names refer to the same
        // application component.
        val component = component
        // The main Retrofit provider yields Any, so this cast throws ClassCastException if it ever
        // returns something other than a Retrofit.
        val retrofitInstance = component.mainRetrofitProvider.get() as Retrofit
        // Retrofit creates the service interface from the main Retrofit (binding 52). the provision check is
        // run on the result before it is used.
        val apiClient = retrofitInstance.create(StaffDirectoryApi::class.java)
        // Dagger's checkNotNullFromProvides throws NullPointerException on a null value and
        // otherwise returns the value. The return is ignored here, so the call acts only as that
        // check.
        Preconditions.checkNotNullFromProvides(apiClient)
        val coroutinesUtil = StaffDirectoryMapper()
        // Every call returns a new repository and a new mapper. Callers that need shared
        // state must keep the returned instance.
        return StaffDirectoryRepository(apiClient, coroutinesUtil)
    }

    companion object {
        @JvmStatic
        fun createStorage(service: ServiceComponent): AuthRepository {
            // The application context comes from the app-level context module, not from this
            // component's constructor fields. The provision check is run on it before the repository is built.
            val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(service.component.applicationContextModule)
            Preconditions.checkNotNullFromProvides(applicationContext)
            val demoContentProvider = DocumentOptionsSheetLauncher(15)
            // A new DispatchersProvider is built on each call, as createApiClient also does. The
            // auth repository and the chat repository therefore never share one instance.
            val dispatchersProvider = DispatchersProvider()
            return AuthRepository(
                applicationContext,
                demoContentProvider,
                dispatchersProvider
            )
        }

        /**
         * Builds the pages use case from three parts: a PagesFetcher over the main Retrofit's
         * PagesApi, whatever the application component's createSyncScheduler returns, and the
         * application component's slot-61 SchoolSyncManager. The arguments go to GetPagesUseCase
         * in that order.
         */
        @JvmStatic
        fun createRepository(service: ServiceComponent): GetPagesUseCase {
            val component = service.component
            // createSyncScheduler is called on every invocation. Whether it returns a shared
            // object is decided by the application component.
            val pagesSource = component.createSyncScheduler()
            // Reads the application component's providerSlot61, not this class's field of the same
            // name. The same application slot also feeds createSyncRepository, createCacheService,
            // createMediaRepository and createDeviceRepository.
            val feedRepository = component.providerSlot61.get() as SchoolSyncManager
            val retrofitInstance = component.mainRetrofitProvider.get() as Retrofit
            // Retrofit.create builds a new proxy implementation of PagesApi on each call, using
            // the main Retrofit's base URL and converters.
            val feedApi: PagesApi = retrofitInstance.create(PagesApi::class.java)
            Preconditions.checkNotNullFromProvides(feedApi)
            // A fresh holder is built with a fixed argument on each call. It is paired with
            // feedApi inside the fetcher and is not shared with the other factories.
            val call = FilesRetrofitHolder(9)
            val pagesFetcher = PagesFetcher(feedApi, call)
            return GetPagesUseCase(
                pagesFetcher,
                pagesSource,
                feedRepository
            )
        }

        /**
         * Returns a PageLoader over a new staff-directory repository and the application slot-61
         * SchoolSyncManager. Kotlin evaluates arguments left to right, so createAuthService and
         * its main Retrofit lookup run before slot 61 is read.
         */
        @JvmStatic
        fun createSyncRepository(service: ServiceComponent): PageLoader = PageLoader(
            service.createAuthService(),
            service.component.providerSlot61.get() as SchoolSyncManager
        )

        /**
         * Pairs the application component's providerSlot38, cast to ChatRepository, with a new
         * MessageMapper. This is the application component's slot 38, not the providerSlot38
         * declared in this class.
         */
        @JvmStatic
        fun createConfigRepository(service: ServiceComponent): ChatInteractor =
            ChatInteractor(
                service.component.providerSlot38.get() as ChatRepository,
                MessageMapper()
            )

        /**
         * Assembles the chat repository from eight arguments. These are the MessagesApi from the
         * chat Retrofit, four values from application-component providers, a socket factory built
         * from two more provider values, and two objects created directly here.
         */
        @JvmStatic
        fun createApiClient(service: ServiceComponent): ChatRepositoryImpl {
            // Forces class initialization of ChatRepositoryImpl.
            ChatRepositoryImpl.Companion
            val component = service.component
            // chatRetrofitProvider is a separate provider from the mainRetrofitProvider used by
            // the other factories. MessagesApi therefore follows the chat Retrofit's
            // configuration.
            val retrofitInstance = component.chatRetrofitProvider.get() as Retrofit
            val apiClient: MessagesApi = retrofitInstance.create(MessagesApi::class.java)
            Preconditions.checkNotNullFromProvides(apiClient)
            // This cast throws ClassCastException if the provider yields anything but a
            // ParticipantsDao, and the same holds for each cast that follows.
            val attachmentResolver = component.participantsDaoProvider.get() as ParticipantsDao
            // AppModule is constructed directly rather than taken from a provider, so each
            // repository built here gets its own instance.
            val baseUrlProvider = AppModule()
            // This is the application component's slot 63, cast to ClassesViewModel. It is
            // unrelated to this class's providerSlot63, which is a map entry.
            val roomDatabase = component.providerSlot63.get() as ClassesViewModel
            val repository = component.wardsRepositoryProvider.get() as WardsRepository
            // The application component's slot 18 is used as the NetworkMonitor. This class's own
            // providerSlot18 is a separate SingleCheck field.
            val permissionsProvider = component.providerSlot18.get() as NetworkMonitor
            // The cast to String fails at runtime if the websocket URL provider yields any other
            // type. The socket factory combines this URL with the socket HTTP client (binding 0).
            val websocketUrl = component.webSocketsUrlProvider.get() as String
            // The socket client comes from its own provider; it is not taken from the chat
            // Retrofit fetched above.
            val httpClientProvider = component.socketOkHttpClientProvider.get() as OkHttpClient
            val socketFactory = CommandSocketFactory(websocketUrl, httpClientProvider)
            val dispatchersProvider = DispatchersProvider()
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

        /**
         * Builds a ClassItemBinding from two parts. The first is a DiningRepositoryMapper that
         * wraps the news repository together with the application slot-61 SchoolSyncManager; the
         * second is a new FilesRetrofitHolder.
         */
        @JvmStatic
        fun createCacheService(service: ServiceComponent): ClassItemBinding {
            val feedRepository = service.component.providerSlot61.get() as SchoolSyncManager
            // NewsArticlesApi comes from slot 62 of this ViewModel-scoped component, while the
            // sync manager on the previous line comes from the application component.
            val apiClient = service.providerSlot62.get() as NewsArticlesApi
            // The AttachmentMapper and MenusPaginationHolder are built in the same two steps in
            // createTrackingService and createMediaRepository. Each call creates its own pair.
            val attachmentMapper = AttachmentMapper()
            val notificationMapper = MenusPaginationHolder(attachmentMapper)
            val diningRepository = NewsRepositoryImpl(apiClient, notificationMapper)
            // The news repository is combined with the feed repository.
            val repositoryMapper = DiningRepositoryMapper(diningRepository, feedRepository)
            // This holder has the same type as the one in createRepository, but it is a separate
            // instance built with a different fixed argument.
            val repository = FilesRetrofitHolder(6)
            return ClassItemBinding(repositoryMapper, repository)
        }

        /**
         * Returns a NotificationCountFetcher that pairs a NotificationRepository with the
         * application slot-61 SchoolSyncManager. The repository wraps the main Retrofit's
         * NotificationApi and a new mapper chain.
         */
        @JvmStatic
        fun createMediaRepository(service: ServiceComponent): NotificationCountFetcher {
            val component = service.component
            val feedRepository = component.providerSlot61.get() as SchoolSyncManager
            val retrofitInstance = component.mainRetrofitProvider.get() as Retrofit
            // The same mainRetrofitProvider feeds createAuthService and createRepository. Each
            // call here makes a new NotificationApi proxy.
            val notificationApi: NotificationApi = retrofitInstance.create(NotificationApi::class.java)
            Preconditions.checkNotNullFromProvides(notificationApi)
            val attachmentMapper = AttachmentMapper()
            val notificationMapper = MenusPaginationHolder(attachmentMapper)
            // The notification repository is combined with the feed repository by the count
            // fetcher, which is what callers receive.
            val notificationRepository = NotificationRepository(
                notificationApi,
                notificationMapper
            )
            return NotificationCountFetcher(notificationRepository, feedRepository)
        }

        /**
         * Takes the same two inputs as createSyncRepository but wraps them in a SearchPageLoader.
         * Each call creates its own staff-directory repository, so this loader never shares one
         * with a PageLoader.
         */
        @JvmStatic
        fun createDeviceRepository(service: ServiceComponent): SearchPageLoader = SearchPageLoader(
            service.createAuthService(),
            service.component.providerSlot61.get() as SchoolSyncManager
        )
    }
}
