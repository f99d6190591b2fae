/*
 * Keeps the class list for the signed-in student or a ward, the one selected class with its
 * feature switches, and the tab chosen inside it, all as state flows. getRooms loads and caches
 * lists per ward and publishes the student's own list. selectClass or refreshClassSelection then
 * picks a class from the current list, fetches its settings, points the request interceptor at it
 * and stores its id. setFeatureType moves between tabs built from those settings.
 */
package yd

import app.audio.ChatMapper
import result.states.Error
import result.Success
import result.states.UnknownFailure
import app.rooms.wards.WardsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.prefs.ErrorState
import app.prefs.FeatureFlags
import app.prefs.Resource
import app.prefs.SecurePrefs
import app.prefs.SuccessState
import app.prefs.UiState
import app.prefs.orFalse
import api.interceptors.RequestInterceptor
import app.classes.ClassBadgeInfo
import app.classes.ClassFeatureEnablement
import app.classes.ClassFeatureType
import app.classes.ClassItemUI
import app.prefs.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/**
 * appScope runs the fire-and-forget work of refreshClassSelection and setFeatureType, so their
 * effects land after those calls return.
 */
class ClassesViewModel(
    val roomsRequestInterceptor: RequestInterceptor,
    private val classesApi: ClassesApi,
    private val classesMapper: ChatMapper,
    private val appScope: CoroutineScope,
    private val flagManager: FeatureFlags,
    roomsInfoRepository: WardsRepository,
    private val sharedPreferencesManager: SecurePrefs,
) {

    /**
     * Starts as EMPTY_STATE and changes only in applyClassModel; its features decide which tabs
     * buildTabList yields.
     */
    private val _classState: MutableStateFlow<UiState<ClassItemUI>> = MutableStateFlow(EMPTY_STATE)
    val classState = _classState

    /** The same state, as the classwork badge callback names it. */
    val selectedClass get() = classState

    /** The selected class's title, as screen titles show it. */
    val selectedClassName: Flow<String?> = _classState.map { it.data.title.ifEmpty { null } }

    /**
     * The list that selectClass and refreshClassSelection search; only getRooms(null) and
     * updateClassesForWard replace it.
     */
    private val _classesFlow = MutableStateFlow<List<ClassItemUI>>(emptyList())
    val classesFlow = _classesFlow

    /**
     * Filled by getRooms under wardId.orEmpty(), and read back by updateClassesForWard and as the
     * loading placeholder.
     */
    val classesByWard = mutableMapOf<String, List<ClassItemUI>>()

    /** The unread badges of the listed classes together; the rooms menu shows a badge above 0. */
    val unreadCount: Flow<Int> = _classesFlow.map { classes -> classes.sumOf { it.badges } }

    /**
     * Built once here from EMPTY_STATE's features and rebuilt only when setFeatureType asks for a
     * tab it lacks, so it can lag behind the selected class.
     */
    private var classes: List<ClassBadgeInfo> = buildTabList()

    /**
     * Reset to STREAMS whenever a class is applied.
     */
    var selectedTab: ClassFeatureType = ClassFeatureType.STREAMS

    /**
     * Always starts on STREAMS, since buildTabList puts it first and never returns an empty list.
     */
    private val _currentClassFlow = MutableStateFlow(classes.first())
    val currentClassFlow = _currentClassFlow.asSharedFlow()

    /**
     * Gives three to six tabs in fixed order: STREAMS, then BEHAVIOR, CLASSWORK and MATERIALS
     * where enabled, then MESSAGES and CLASS_INFO. BEHAVIOR also needs the enabled_behavior
     * preference and MATERIALS the rooms-materials-vue flag; with only classwork enabled the
     * result is STREAMS, CLASSWORK, MESSAGES, CLASS_INFO.
     */
    fun buildTabList(): ArrayList<ClassBadgeInfo> {
        val list = ArrayList<ClassBadgeInfo>()
        list.add(ClassBadgeInfo(ClassFeatureType.STREAMS))
        if (flagManager.prefs.getBoolean("enabled_behavior", false) &&
            _classState.value.data.features.behaviorEnabled
        ) {
            list.add(ClassBadgeInfo(ClassFeatureType.BEHAVIOR))
        }
        if (_classState.value.data.features.classworkEnabled) {
            list.add(ClassBadgeInfo(ClassFeatureType.CLASSWORK))
        }
        if (flagManager.getFlag("rooms-materials-vue") &&
            _classState.value.data.features.materialsEnabled
        ) {
            list.add(ClassBadgeInfo(ClassFeatureType.MATERIALS))
        }
        list.add(ClassBadgeInfo(ClassFeatureType.MESSAGES))
        list.add(ClassBadgeInfo(ClassFeatureType.CLASS_INFO))
        return list
    }

    /**
     * Does nothing on an empty list; otherwise reopens the stored class or falls back to the first
     * one, discarding the result.
     */
    fun refreshClassSelection() {
        if (_classesFlow.value.isNotEmpty()) {
            appScope.launch {
                val stored = sharedPreferencesManager.getString("last_selected_class", null)
                val selected = _classesFlow.value.find { it.id == stored }
                    ?: _classesFlow.value.first()
                applyClassModel(selected)
            }
        }
    }

    /**
     * Fails with ErrorState when the id is not in the current list, for example before getRooms or
     * updateClassesForWard has filled it.
     */
    suspend fun selectClass(classId: String): Resource<Any> {
        val classModel = _classesFlow.value.find { it.id == classId }
            ?: return ErrorState(Any())
        return applyClassModel(classModel)
    }

    private suspend fun applyClassModel(model: ClassItemUI): Resource<Any> {
        // An empty id fails before any request is made.
        if (model.id.isEmpty()) return ErrorState(Any())
        val newId = model.id

        if (newId.isEmpty()) {
            _classState.value = UiState(_classState.value.data)
            sharedPreferencesManager.setString(
                "last_selected_class",
                _classState.value.data.id,
            )
            return SuccessState(Any())
        }

        // The model is looked up again in the current list, so the new state takes its title,
        // position and badges from that entry.
        val source = _classesFlow.value.find { it.id == newId }
            ?: return ErrorState(Any())

        // Thrown errors are not caught here and reach the caller; an unsuccessful response has a
        // null body, so each flag below goes through orFalse with null settings.
        val response = classesApi.fetchClassSettings(newId)
        selectedTab = ClassFeatureType.STREAMS
        // Later requests through the interceptor carry this class id.
        roomsRequestInterceptor.classId = newId

        val settings = response.body()?.settings
        val features = ClassFeatureEnablement(
            documentsEnabled = settings?.isDocumentsEnabled.orFalse(),
            messagesEnabled = settings?.isMessagesEnabled.orFalse(),
            classInfoEnabled = settings?.isClassInfoEnabled.orFalse(),
            announcementsEnabled = settings?.isAnnouncementsEnabled.orFalse(),
            classworkEnabled = settings?.isClassworkEnabled.orFalse(),
            behaviorEnabled = settings?.isBehaviorEnabled.orFalse(),
            materialsEnabled = settings?.isMaterialsEnabled.orFalse(),
        )

        _classState.value = UiState(
            data = ClassItemUI(
                source.title,
                source.subtitle,
                source.id,
                source.position,
                source.colorHex,
                source.badges,
                features,
            ),
        )

        // Stored so that refreshClassSelection can reopen this class.
        sharedPreferencesManager.setString(
            "last_selected_class",
            _classState.value.data.id,
        )
        return SuccessState(Any())
    }

    /**
     * The classes of the ward (null: the signed-in student's own), kept under the ward's id; a
     * student's classes become the current list at once.
     */
    fun getRooms(wardId: String?): Flow<Resource<List<ClassItemUI>>> = flow {
        // The cached list, or null before the first load, rides along with the loading state.
        emit(LoadingState(classesByWard[wardId.orEmpty()]))
        val response = try {
            classesApi.fetchClassesForTeachers(wardId.orEmpty(), "position")
        } catch (e: Exception) {
            // Any thrown failure ends the flow with its message and no list.
            emit(ErrorState(null, e.message.orEmpty()))
            return@flow
        }
        val body = response.body()
        // An HTTP failure or a null body reports the status message and code without touching the
        // cache.
        if (!response.isSuccessful || body == null) {
            emit(ErrorState(null, response.message(), response.code()))
            return@flow
        }
        // A missing position falls back to the list index, so a third entry without one gets 2.
        val classes = body.classes.orEmpty().mapIndexed { index, dto ->
            ClassItemUI(
                title = dto.name.orEmpty(),
                subtitle = dto.section.orEmpty(),
                id = dto.id.orEmpty(),
                position = dto.position ?: index,
                colorHex = dto.colorHex.orEmpty(),
            )
        }
        classesByWard[wardId.orEmpty()] = classes
        // Only the student's own list becomes current; a ward's list waits for
        // updateClassesForWard.
        if (wardId == null) {
            _classesFlow.value = classes
        }
        emit(SuccessState(classes))
    }

    fun updateClassesForWard(wardId: String) {
        // Clears the list when getRooms never loaded this ward.
        _classesFlow.value = classesByWard[wardId] ?: emptyList()
    }

    /**
     * Returns Success with the body, or with a bare Any() when the body is null; any exception or
     * non-2xx status gives Error(UnknownFailure.INSTANCE).
     */
    suspend fun checkDirectoryAccess(id: String): Any {
        val response = try {
            classesApi.fetchDirectoryAccess(id)
        } catch (_: Exception) {
            return Error(UnknownFailure.INSTANCE)
        }
        return if (response.isSuccessful) {
            Success(response.body() ?: Any())
        } else {
            Error(UnknownFailure.INSTANCE)
        }
    }

    /**
     * Runs asynchronously on appScope; a type still missing after the rebuild, such as MATERIALS
     * with its flag off, leaves the tab unchanged.
     */
    fun setFeatureType(targetType: ClassFeatureType) {
        appScope.launch {
            val existing = classes.find { targetType == it.featureType }
            // The tab may be missing when the list was built before the class settings arrived.
            if (existing == null) {
                classes = buildTabList()
            }
            val target = classes.find { targetType == it.featureType }
            if (target != null) {
                selectedTab = target.featureType
                _currentClassFlow.value = target
            }
        }
    }

    companion object {
        /**
         * Shared placeholder state before any class is selected.
         */
        val EMPTY_STATE = UiState(data = ClassItemUI())
    }
}
