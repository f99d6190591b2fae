package app.injection

import app.badges.BadgeManager
import app.rooms.streams.StreamSourceFactory
import app.streams.mapping.TranslationRepository
import com.branelor.rooms.streams.ui.StreamsViewModel
import app.content.usecase.ContentUseCase
import app.notifications3.CreateNotificationDeviceUseCase
import app.notifications3.GetNotificationDeviceUseCase
import app.notifications3.NotificationLookup
import com.branelor.app.main.activity.MainActivityViewModel
import com.branelor.app.main.activity.PushNotificationMapper
import com.branelor.app.main.menu.schools.SchoolsMenuViewModel
import com.branelor.app.main.menu.sections.SectionsMenuViewModel
import app.core.FormsRepository
import forms.remote.EmailVerificationApi
import forms.remote.FormsApi
import retrofit2.converter.gson.GsonConverterFactory
import contexts.ContextSource
import firebase.FirebaseProvider
import mappers.RoomsSectionsMapper
import settings.SettingsMapper
import subscriptions.GetSubscriptionsUseCase
import android.app.Application
import androidx.work.WorkManager
import app.chat.ChatRepository
import app.classwork.list.StreamPostMapper
import com.branelor.classwork.ui.ClassworkListViewModel
import rooms.classwork.ClassworkPagingSourceFactory
import attachments.AttachmentRepository
import attachments.AttachmentsApi
import chatui.ThreadUiMapper
import com.branelor.chat.ui.MessagesListViewModel
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsViewModel
import datasource.AttachmentDataSourceFactory
import com.branelor.chat.ui.MessagesThreadDetailsViewModel
import com.branelor.chat.ui.MessagesThreadMembersViewModel
import com.branelor.chat.ui.MessagesThreadViewModel
import messaging.ResendMessageUseCase
import okhttp3.OkHttpClient
import com.branelor.rooms.streams.ui.announcements.AnnouncementDetailViewModel
import mapper.AttachmentMapper as AttachmentUiMapper
import usecases.StreamDependencies
import usecases.TranslatedPostFetcher
import app.analytics.AnalyticsSink
import app.audio.ChatMapper
import app.audio.DispatchersProvider
import app.auth.api.AuthRepository
import app.calendar.api.CalendarApi
import app.athletics.api.AthleticsApi
import app.athletics.api.AthleticsDataSource
import app.mappers.AthleticsMapper
import app.pririlor.suspendwrappers.QuestionListHolder
import com.branelor.media.athletics.ui.AthleticsViewModel
import app.coroutines2.DiningSectionLoader
import app.events.EventMapper
import app.events.SectionEventsLoader
import app.events.api.EventsApi
import app.events2.EventRepository
import app.files.PermissionsManagerImpl
import app.prefs.FeatureFlags
import app.prefs.SecurePrefs
import app.repository2.CurrentSchoolUseCase
import app.assessment.data.RemoteSourceMapper
import app.assessment.data.HomeSectionMapper
import app.home.network.HomeSectionApi
import com.branelor.app.home.ui.HomeViewModel
import repository.ThemeRepository
import app.repository.ScoreQuery
import com.branelor.app.home.combined.ui.ValsaLinViewModel
import feed.api.ValsaLinApi
import valsalin.ValsaLinDependencies
import app.repository2.FeedRepository
import app.search.SearchHolder
import app.state3.StateHolder
import app.rooms.wards.WardsRepository
import app.timezone.TimeZoneMapper
import app.documents.DocumentsApi
import calendar.CalendarRepository
import com.branelor.attachments.AttachmentViewViewModel
import com.branelor.attachments.AttachmentsDialogViewModel
import app.attachments.AttachmentDialogs
import com.branelor.core.ui.SharedMenuViewModel
import com.branelor.imageeditor.ImageEditorViewModel
import com.branelor.auth.login.ui.LoginViewModel
import com.branelor.auth.login.ui.TermsOfUseViewModel
import com.branelor.materials.documents.ui.DocumentDetailsViewModel
import com.branelor.materials.documents.ui.DocumentPreviewViewModel
import com.branelor.materials.documents.ui.DocumentsListViewModel
import app.thread.ChatThreadResolver
import app.thread.SectionThreadResolver
import com.branelor.media.dining.ui.DiningViewModel
import com.branelor.media.forms.ui.FormsViewModel
import app.athletics.repository.ScheduleRepository
import app.repository2.SchoolSyncManager
import com.branelor.media.events.ui.EventsViewModel
import com.branelor.media.notifications.ui.NotificationsViewModel
import com.branelor.media.news.ui.NewsViewModel
import com.branelor.app.livefeed.ui.LiveFeedViewModel
import datasource.LiveFeedDataSourceFactory
import livefeed.LiveFeedServiceHolder
import livefeed.api.LiveFeedApi
import app.news2.NewsArticlesApi
import com.branelor.media.pages.ui.PagesViewModel
import com.branelor.media.settings.ui.AnnouncementsNotificationsViewModel
import com.branelor.media.settings.ui.MessagesNotificationsViewModel
import com.branelor.media.settings.ui.TimezoneListViewModel
import com.branelor.media.staff.ui.StaffViewModel
import com.branelor.media.sytalix.ui.FormsV2ListViewModel
import com.branelor.media.sytalix.details.FormV2DetailsViewModel
import com.branelor.media.sytalix.details.ESignatureEmailValidationViewModel
import forms.repository.BrandRepository
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.internal.Preconditions
import datasource.DiningMenuItemDataSourceFactory
import dining.api.MenusApi
import dining.api.MenusPaginationHolder
import documents.DocumentsRemote
import domain.GetDisclaimerUseCase
import eventsource.FeatureItemBinding
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import yd.ClassesViewModel
import com.branelor.pririlor.RoomsMenuViewModel
import api.interceptors.RequestInterceptor
import com.branelor.submit.assignment.SubmitAssignmentViewModel
import submitassignment.SubmitAssignmentApi
import submitassignment.SubmitAssignmentRepository
import app.assignments.api.AssignmentApi
import com.branelor.submit.assignment.SubmissionHistoryViewModel
import assignments.AssignmentsRepository
import mapper.MenuItemDTOToMenuItemMapper
import mappers.DocumentMapper
import pagination.AttachmentMapper
import retrofit2.Retrofit
import app.pbis.PbisApi
import com.branelor.pbis.behavior.BehaviorViewModel
import usecase.BehaviorSelection
import usecase.FetchClassRewardsUseCase
import usecase.FetchStudentNotesUseCase
import usecase.FetchStudentOverviewUseCase
import usecase.SendNoteAsMessageUseCase
import staffdata.StaffDataSourceFactory
import xt.DiningFeedMapper
import app.classinfo.api.ClassInfoApi
import classinfo.repository.ClassInfoRepository
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel
import schools.SchoolDataSource
import app.assessments.data.AssessmentRepository
import assessments.api.AssessmentsApi
import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel
import mapper.UiMapper
import results.UIMapper
import com.branelor.rooms.assessments.gradedview.GradedAssessmentViewModel

/**
 * Hilt's per-component switch: builds the binding of [id] when get() is called. [componentKind] 1
 * is the view-model component ([viewModelImpl], ServiceComponent): the view models by the switch id
 * of their name in its map, and the view-model-scoped objects they use; 0 is the activity component
 * ([activityImpl], ViewModelComponent). A binding whose class is not in the build yet has no case.
 */
class SwitchingProvider private constructor(
    @JvmField val singletonImpl: ApplicationComponent,
    @JvmField val activityImpl: ViewModelComponent?,
    @JvmField val viewModelImpl: ServiceComponent?,
    @JvmField val id: Int,
    @JvmField val componentKind: Int,
) : Provider<Any> {

    constructor(singletonImpl: ApplicationComponent, viewModelImpl: ServiceComponent, id: Int, componentKind: Int) :
        this(singletonImpl, null, viewModelImpl, id, componentKind)

    constructor(singletonImpl: ApplicationComponent, activityImpl: ViewModelComponent, id: Int, componentKind: Int) :
        this(singletonImpl, activityImpl, null, id, componentKind)

    override fun get(): Any = if (componentKind == 0) activityBinding() else viewModelBinding()

    /** The activity component's one scoped binding: the permissions manager its fragments share. */
    private fun activityBinding(): Any = when (id) {
        0 -> PermissionsManagerImpl()
        else -> throw AssertionError(id)
    }

    private fun viewModelBinding(): Any {
        val singletonImpl = singletonImpl
        val viewModelImpl = viewModelImpl!!
        return when (id) {
            // AnnouncementDetailViewModel: the stream dependencies (binding 50) and the translated
            // post fetcher (binding 51)
            0 -> AnnouncementDetailViewModel(
                singletonImpl.providerSlot50.get() as StreamDependencies,
                DispatchersProvider(),
                StreamPostMapper(AttachmentUiMapper(), 0),
                DispatchersProvider(),
                singletonImpl.providerSlot51.get() as TranslatedPostFetcher,
                WorkManager.getInstance(application())
            )
            // AnnouncementsNotificationsViewModel
            1 -> AnnouncementsNotificationsViewModel(authRepository())
            // AthleticsViewModel: the scores and schedules of the selected section (binding 5)
            2 -> AthleticsViewModel(
                viewModelImpl.cacheProvider.get() as CalendarRepository,
                viewModelImpl.providerSlot5.get() as QuestionListHolder,
                ChatMapper(),
                singletonImpl.createSyncScheduler(),
                feedRepository()
            )
            5 -> QuestionListHolder(AthleticsDataSource(mainApi(AthleticsApi::class.java), AthleticsMapper()), AthleticsMapper())
            // the calendar of the athletics and events sections
            3 -> CalendarRepository(viewModelImpl.networkCallback.get() as CalendarApi)
            4 -> mainApi(CalendarApi::class.java)
            // AttachmentViewViewModel
            8 -> AttachmentViewViewModel()
            // AttachmentsDialogViewModel: uploads go to the files host (Retrofit binding 72) with the
            // base client (binding 1)
            9 -> AttachmentsDialogViewModel(
                attachmentRepository(),
                AttachmentDialogs()
            )
            // BehaviorViewModel: its use cases read the PBIS API of the rooms host (Retrofit binding
            // 37); a note's reply goes through the chat thread and send use cases
            12 -> {
                val wardsRepository = singletonImpl.wardsRepositoryProvider.get() as WardsRepository
                val classesRepository = singletonImpl.providerSlot63.get() as ClassesViewModel
                val pbisApi = (singletonImpl.roomsRetrofitProvider.get() as Retrofit).create(PbisApi::class.java)
                val selection = BehaviorSelection(wardsRepository, classesRepository)
                BehaviorViewModel(
                    authRepository(),
                    classesRepository,
                    wardsRepository,
                    FetchClassRewardsUseCase(pbisApi, selection),
                    FetchStudentNotesUseCase(pbisApi, selection),
                    FetchStudentOverviewUseCase(pbisApi, selection),
                    SendNoteAsMessageUseCase(
                        selection,
                        app.behavior.BehaviorNoteSender(
                            wardsRepository,
                            ApplicationComponent.createLocalStore(singletonImpl),
                            ApplicationComponent.createLocalStore(singletonImpl),
                            ApplicationComponent.createRetryingClient(singletonImpl),
                            DispatchersProvider()
                        )
                    ),
                    DispatchersProvider()
                )
            }
            // ClassworkListViewModel: the classwork pages from the rooms host's stream API (the
            // translation repository) by filter, the selected class (binding 63), the badges and the wards
            21 -> ClassworkListViewModel(
                authRepository(),
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                ClassworkPagingSourceFactory(
                    StreamPostMapper(AttachmentUiMapper(), 0),
                    singletonImpl.translationRepositoryProvider.get() as TranslationRepository
                ),
                singletonImpl.badgeManagerProvider.get() as BadgeManager,
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository
            )
            // ValsaLinViewModel (the combined feed): its paging source reads the main API's combined
            // feeds; the theme repository (binding 65), the selected school and the notification groups
            23 -> ValsaLinViewModel(
                ScoreQuery(ValsaLinDependencies(mainApi(ValsaLinApi::class.java), DispatchersProvider())),
                singletonImpl.providerSlot65.get() as ThemeRepository,
                ChatMapper(),
                singletonImpl.createSyncScheduler(),
                singletonImpl.createPagerConfig()
            )
            // DiningViewModel
            27 -> DiningViewModel(
                DiningMenuItemDataSourceFactory(DiningSectionLoader(feedRepository(), viewModelImpl.createTrackingService())),
                MenuItemDTOToMenuItemMapper(),
                singletonImpl.createSyncScheduler(),
                feedRepository(),
                GetDisclaimerUseCase(singletonImpl.stateHolderProvider.get() as StateHolder)
            )
            28 -> mainApi(MenusApi::class.java)
            // DocumentDetailsViewModel
            29 -> DocumentDetailsViewModel(
                DocumentsRemote(singletonImpl.providerSlot74.get() as DocumentsApi),
                DocumentMapper(),
                singletonImpl.ioDispatcherProvider.get() as CoroutineDispatcher
            )
            // DocumentPreviewViewModel
            30 -> DocumentPreviewViewModel(singletonImpl.providerSlot63.get() as ClassesViewModel)
            // DocumentsListViewModel: the section's folders and search on the documents API (binding 74)
            31 -> {
                val remote = DocumentsRemote(singletonImpl.providerSlot74.get() as DocumentsApi)
                val classesRepository = singletonImpl.providerSlot63.get() as ClassesViewModel
                val scope = singletonImpl.appScopeProvider.get() as CoroutineScope
                DocumentsListViewModel(
                    classesRepository,
                    ChatThreadResolver(remote, classesRepository, singletonImpl.createSyncScheduler(), feedRepository(), scope),
                    SectionThreadResolver(remote, feedRepository(), scope),
                    DocumentMapper(),
                    singletonImpl.wardsRepositoryProvider.get() as WardsRepository,
                    singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs,
                    singletonImpl.createSyncScheduler(),
                    feedRepository()
                )
            }
            // ESignatureEmailValidationViewModel: the forms repository (its e-mail check)
            32 -> ESignatureEmailValidationViewModel(formsRepository())
            // EventsViewModel
            33 -> EventsViewModel(
                viewModelImpl.cacheProvider.get() as CalendarRepository,
                viewModelImpl.providerSlot34.get() as FeatureItemBinding,
                ChatMapper(),
                singletonImpl.createSyncScheduler(),
                feedRepository()
            )
            34 -> FeatureItemBinding(
                SectionEventsLoader(
                    EventRepository(mainApi(EventsApi::class.java), MenusPaginationHolder(AttachmentMapper())),
                    feedRepository()
                ),
                EventMapper()
            )
            // FormV2DetailsViewModel: the forms repository (forms API and its e-mail check)
            35 -> FormV2DetailsViewModel(formsRepository(), BrandRepository(formsApi(forms.remote.BrandApi::class.java)))
            // FormsV2ListViewModel
            36 -> FormsV2ListViewModel(
                singletonImpl.providerSlot76.get() as SearchHolder,
                DiningFeedMapper(),
                singletonImpl.createSyncScheduler()
            )
            // FormsViewModel: section forms post to the form's own url (any Retrofit of the app); the
            // selected school's section from the app-wide SchoolSyncManager (binding 61)
            37 -> FormsViewModel(
                ScheduleRepository(AttachmentDialogs(), mainApi(app.forms.api.FormsApi::class.java)),
                singletonImpl.providerSlot61.get() as SchoolSyncManager
            )
            // HomeViewModel: the home sections source (binding 45), the theme repository (binding 65)
            // and the selected school's section (binding 61)
            44 -> HomeViewModel(
                viewModelImpl.providerSlot45.get() as RemoteSourceMapper,
                singletonImpl.providerSlot65.get() as ThemeRepository,
                singletonImpl.createSyncScheduler(),
                feedRepository(),
                singletonImpl.createPagerConfig()
            )
            // RemoteSourceMapper: the home section API (binding 46) and its mapper
            45 -> RemoteSourceMapper(
                viewModelImpl.providerSlot46.get() as HomeSectionApi,
                HomeSectionMapper()
            )
            46 -> mainApi(HomeSectionApi::class.java)
            // ImageEditorViewModel
            47 -> ImageEditorViewModel()
            // LiveFeedViewModel: its data sources read the main API's live feeds
            48 -> LiveFeedViewModel(
                LiveFeedDataSourceFactory(LiveFeedServiceHolder(mainApi(LiveFeedApi::class.java))),
                ChatMapper(),
                singletonImpl.createSyncScheduler(),
                feedRepository()
            )
            // LoginViewModel: the app scope (binding 19), analytics (21), the client id (9) and the
            // parent organisation (60), the app's only Int and Long bindings
            52 -> LoginViewModel(
                application(),
                singletonImpl.appScopeProvider.get() as CoroutineScope,
                singletonImpl.providerSlot21.get() as AnalyticsSink,
                authRepository(),
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository,
                singletonImpl.featureFlagsProvider.get() as FeatureFlags,
                singletonImpl.currentUserIdProvider.get() as Int,
                DispatchersProvider(),
                singletonImpl.providerSlot60.get() as Long,
                singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs
            )
            // MainActivityViewModel: the application component's school, subscription and
            // notification use cases
            53 -> MainActivityViewModel(
                authRepository(),
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository,
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs,
                RoomsSectionsMapper(),
                PushNotificationMapper(),
                SettingsMapper(),
                ContextSource(application(), 1),
                singletonImpl.badgeManagerProvider.get() as BadgeManager,
                singletonImpl.featureFlagsProvider.get() as FeatureFlags,
                ApplicationComponent.createSyncController(singletonImpl),
                singletonImpl.createSyncTaskWithTimer(),
                subscriptionsUseCase(),
                singletonImpl.createSyncScheduler(),
                feedRepository(),
                singletonImpl.createPagerConfig(),
                NotificationLookup(
                    singletonImpl.createRecyclerConfig(),
                    singletonImpl.createPagerConfig(),
                    GetNotificationDeviceUseCase(singletonImpl.createRecyclerConfig())
                ),
                CreateNotificationDeviceUseCase(
                    singletonImpl.providerSlot22.get() as String,
                    singletonImpl.createRecyclerConfig(),
                    FirebaseProvider()
                )
            )
            // MessagesListViewModel: the chat repository (binding 24)
            55 -> MessagesListViewModel(
                singletonImpl.providerSlot38.get() as ChatRepository,
                ChatMapper(),
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                singletonImpl.featureFlagsProvider.get() as FeatureFlags,
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository
            )
            // MessagesNotificationsViewModel
            56 -> MessagesNotificationsViewModel(authRepository())
            // MessagesThreadAttachmentsViewModel
            57 -> MessagesThreadAttachmentsViewModel(
                AttachmentDataSourceFactory(singletonImpl.providerSlot38.get() as ChatRepository)
            )
            // MessagesThreadDetailsViewModel
            58 -> MessagesThreadDetailsViewModel(
                singletonImpl.providerSlot38.get() as ChatRepository,
                ThreadUiMapper()
            )
            // MessagesThreadMembersViewModel
            59 -> MessagesThreadMembersViewModel(singletonImpl.providerSlot38.get() as ChatRepository)
            // MessagesThreadViewModel: the chat thread use cases and the sender on the chat
            // repository; attachments go to the files host (Retrofit binding 72) and are uploaded
            // with the base client (binding 1)
            60 -> MessagesThreadViewModel(
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository,
                singletonImpl.providerSlot38.get() as ChatRepository,
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                ChatMapper(),
                singletonImpl.featureFlagsProvider.get() as FeatureFlags,
                DispatchersProvider(),
                ApplicationComponent.createLocalStore(singletonImpl),
                ApplicationComponent.createRetryingClient(singletonImpl),
                ApplicationComponent.createFileCache(singletonImpl),
                ResendMessageUseCase(singletonImpl.providerSlot38.get() as ChatRepository),
                AttachmentUiMapper(),
                attachmentRepository()
            )
            // NewsViewModel: the news repository with the selected section and the module the
            // service component's factory builds it with
            61 -> ServiceComponent.createCacheService(viewModelImpl).let { NewsViewModel(it.repository, it.mapper) }
            // The news API (binding 62)
            62 -> mainApi(NewsArticlesApi::class.java)
            // media.notifications NotificationsViewModel
            63 -> NotificationsViewModel(
                ServiceComponent.createMediaRepository(viewModelImpl),
                singletonImpl.createSyncScheduler(),
                feedRepository()
            )
            // PagesViewModel
            65 -> PagesViewModel(
                singletonImpl.createSyncScheduler(),
                feedRepository(),
                ServiceComponent.createRepository(viewModelImpl)
            )
            // RoomsMenuViewModel: the wards repository (binding 35), the classes view model (binding
            // 62), the badge manager (binding 45) and the rooms request interceptor (binding 17)
            66 -> RoomsMenuViewModel(
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository,
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                RoomsSectionsMapper(),
                singletonImpl.badgeManagerProvider.get() as BadgeManager,
                singletonImpl.requestInterceptorProvider.get() as RequestInterceptor,
                singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs
            )
            // SchoolsMenuViewModel
            67 -> SchoolsMenuViewModel(
                singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs,
                ContextSource(application(), 1),
                singletonImpl.createSyncTaskWithTimer(),
                singletonImpl.createSyncScheduler()
            )
            // SectionsMenuViewModel
            69 -> SectionsMenuViewModel(
                formsRepository(),
                singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs,
                singletonImpl.createSyncScheduler(),
                feedRepository()
            )
            // settings NotificationsViewModel: the schools, subscriptions, groups and device use
            // cases of the application component
            64 -> com.branelor.media.settings.ui.NotificationsViewModel(
                singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs,
                authRepository(),
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository,
                singletonImpl.createSyncTaskWithTimer(),
                subscriptionsUseCase(),
                singletonImpl.createPagerConfig(),
                NotificationLookup(
                    singletonImpl.createRecyclerConfig(),
                    singletonImpl.createPagerConfig(),
                    GetNotificationDeviceUseCase(singletonImpl.createRecyclerConfig())
                ),
                CreateNotificationDeviceUseCase(
                    singletonImpl.providerSlot22.get() as String,
                    singletonImpl.createRecyclerConfig(),
                    FirebaseProvider()
                )
            )
            // SettingsViewModel
            70 -> com.branelor.media.settings.ui.SettingsViewModel(
                authRepository(),
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository,
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs,
                DispatchersProvider(),
                application(),
                singletonImpl.createSyncScheduler(),
                singletonImpl.createPagerConfig(),
                GetNotificationDeviceUseCase(singletonImpl.createRecyclerConfig()),
                subscriptionsUseCase(),
                singletonImpl.createSyncTaskWithTimer(),
                app.repository2.DefaultSchoolIdUseCase(singletonImpl.createRetrofitService()),
                ApplicationComponent.createApiClientSession(singletonImpl)
            )
            // SharedMenuViewModel
            71 -> SharedMenuViewModel()
            // StaffViewModel
            72 -> StaffViewModel(
                viewModelImpl.providerSlot73.get() as StaffDataSourceFactory,
                ChatMapper(),
                singletonImpl.createSyncScheduler(),
                feedRepository()
            )
            73 -> StaffDataSourceFactory(
                ServiceComponent.createSyncRepository(viewModelImpl),
                ServiceComponent.createDeviceRepository(viewModelImpl)
            )
            // SubmitAssignmentViewModel: the chat thread use case and the sender on the chat
            // repository (binding 38), uploads to the files host with the base client (binding 1)
            80 -> SubmitAssignmentViewModel(
                application(),
                authRepository(),
                SubmitAssignmentRepository(
                    (singletonImpl.roomsRetrofitProvider.get() as Retrofit).create(SubmitAssignmentApi::class.java)
                ),
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                singletonImpl.providerSlot38.get() as ChatRepository,
                ApplicationComponent.createLocalStore(singletonImpl),
                ApplicationComponent.createRetryingClient(singletonImpl),
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository,
                StreamPostMapper(AttachmentUiMapper(), 0),
                attachmentRepository(),
                AssignmentsRepository(
                    (singletonImpl.roomsRetrofitProvider.get() as Retrofit).create(AssignmentApi::class.java)
                )
            )
            // StreamsViewModel: the class stream pages from the rooms host's stream API (the
            // translation repository), the selected class (binding 63), the badges and the wards
            74 -> StreamsViewModel(
                authRepository(),
                StreamSourceFactory(
                    StreamPostMapper(AttachmentUiMapper(), 0),
                    singletonImpl.translationRepositoryProvider.get() as TranslationRepository
                ),
                singletonImpl.providerSlot63.get() as ClassesViewModel,
                singletonImpl.translationRepositoryProvider.get() as TranslationRepository,
                singletonImpl.badgeManagerProvider.get() as BadgeManager,
                WorkManager.getInstance(application()),
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository
            )
            // SubmissionHistoryViewModel: the history from the rooms host
            76 -> SubmissionHistoryViewModel(
                SubmitAssignmentRepository(
                    (singletonImpl.roomsRetrofitProvider.get() as Retrofit).create(SubmitAssignmentApi::class.java)
                ),
                StreamPostMapper(AttachmentUiMapper(), 0)
            )
            // ClassInfoViewModel: the selected class (binding 63) and its details and staff from the
            // rooms host's class info API (binding 64)
            19 -> (singletonImpl.providerSlot63.get() as ClassesViewModel).let { classes ->
                val classInfo = ClassInfoRepository(singletonImpl.providerSlot64.get() as ClassInfoApi, ChatMapper())
                ClassInfoViewModel(
                    SchoolDataSource(classes),
                    classInfo,
                    classInfo,
                    ChatMapper(),
                    DispatchersProvider(),
                    classes,
                    singletonImpl.wardsRepositoryProvider.get() as WardsRepository
                )
            }
            // GradedAssessmentViewModel: the assessments API of the rooms host
            40 -> GradedAssessmentViewModel(
                application(),
                AssessmentRepository((singletonImpl.roomsRetrofitProvider.get() as Retrofit).create(AssessmentsApi::class.java)),
                UIMapper()
            )
            // SubmitAssessmentViewModel: the assessments API of the rooms host
            79 -> SubmitAssessmentViewModel(
                application(),
                AssessmentRepository((singletonImpl.roomsRetrofitProvider.get() as Retrofit).create(AssessmentsApi::class.java)),
                UiMapper()
            )
            // TermsOfUseViewModel
            83 -> TermsOfUseViewModel(
                authRepository(),
                singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs
            )
            // TimezoneListViewModel
            84 -> TimezoneListViewModel(
                authRepository(),
                TimeZoneMapper(),
                singletonImpl.wardsRepositoryProvider.get() as WardsRepository
            )
            else -> throw AssertionError(id)
        }
    }

    private fun application(): Application =
        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonImpl.applicationContextModule)

    private fun authRepository(): AuthRepository = singletonImpl.authRepositoryProvider.get() as AuthRepository

    /** The client's subscriptions of the signed-in user (binding 81). */
    private fun subscriptionsUseCase(): GetSubscriptionsUseCase = GetSubscriptionsUseCase(
        singletonImpl.currentUserIdProvider.get() as Int,
        singletonImpl.providerSlot81.get() as ContentUseCase
    )

    /** The selected school's section: the app-wide SchoolSyncManager (binding 61). */
    private fun feedRepository(): FeedRepository = singletonImpl.providerSlot61.get() as FeedRepository

    /**
     * The forms repository on the forms API (binding 75) and the e-mail check of the forms host,
     * made like the one of the forms list (binding 76).
     */
    private fun formsRepository(): FormsRepository {
        val emailVerificationApi = Retrofit.Builder()
            .baseUrl((singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs).getFormsUrl())
            .addConverterFactory(singletonImpl.gsonConverterFactoryProvider.get() as GsonConverterFactory)
            .client(singletonImpl.mainOkHttpClientProvider.get() as OkHttpClient)
            .build()
            .create(EmailVerificationApi::class.java)
        return FormsRepository(singletonImpl.formsApiProvider.get() as FormsApi, emailVerificationApi)
    }

    /** An API of the forms host (its base url from the app's settings). */
    private fun <A> formsApi(api: Class<A>): A = Retrofit.Builder()
        .baseUrl((singletonImpl.sharedPreferencesManagerProvider.get() as SecurePrefs).getFormsUrl())
        .addConverterFactory(singletonImpl.gsonConverterFactoryProvider.get() as GsonConverterFactory)
        .client(singletonImpl.mainOkHttpClientProvider.get() as OkHttpClient)
        .build()
        .create(api)

    /** The attachments repository on the files host's API with the base client (binding 1). */
    private fun attachmentRepository(): AttachmentRepository =
        AttachmentRepository(filesApi(AttachmentsApi::class.java), singletonImpl.okHttpClientProvider.get() as OkHttpClient)

    /** An API of the files host, made by the files Retrofit (binding 72). */
    private fun <A> filesApi(api: Class<A>): A {
        val created = (singletonImpl.filesRetrofitProvider.get() as Retrofit).create(api)
        Preconditions.checkNotNullFromProvides(created)
        return created
    }

    /** An API of the main host, made by the main Retrofit (binding 52). */
    private fun <A> mainApi(api: Class<A>): A {
        val created = (singletonImpl.mainRetrofitProvider.get() as Retrofit).create(api)
        Preconditions.checkNotNullFromProvides(created)
        return created
    }
}
