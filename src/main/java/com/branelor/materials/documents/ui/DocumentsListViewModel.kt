/*
 * Holds the state of a documents browser: a stack of opened folders, the folder whose entries are
 * shown, the selected folder id, a loading flag and a view state, exposed to the screen as
 * StateFlow or LiveData. Folder loads first look up the ward's section through
 * currentSectionUseCase, then call getDirectory.loadDocuments, and a successful result replaces
 * currentFolder and rewrites folderStack. An init collector runs refreshDocuments on each
 * classState emission, and a second init copies currentFolder's entries into documents unless a
 * search is active. Search goes through searchDirectory and mapper instead and writes documents
 * directly, until resetSearch brings back the current folder's entries.
 */
package com.branelor.materials.documents.ui

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.core.common.NavigationViewModel
import yd.ClassesViewModel
import com.branelor.core.ui.ViewState
import com.branelor.materials.documents.ui.models.Document
import com.branelor.materials.documents.ui.models.DocumentFolder
import com.branelor.palmsc.R
import app.prefs.SecurePrefs
import app.prefs.UiState
import app.prefs.isNotEmptyList
import app.prefs.isPositive
import app.thread.ChatThreadResolver
import app.thread.SectionThreadResolver
import data.FolderResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import mappers.DocumentMapper
import result.Success
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.rooms.wards.WardsRepository
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository

/**
 * classesRepository and roomsInfoRepository are not stored as properties; they are only read while
 * building folderContents and the first init collector.
 */
class DocumentsListViewModel(
    classesRepository: ClassesViewModel,
    val getDirectory: ChatThreadResolver,
    val searchDirectory: SectionThreadResolver,
    val mapper: DocumentMapper,
    roomsInfoRepository: WardsRepository,
    private val sharedPreferencesManager: SecurePrefs,
    val currentSchoolUseCase: CurrentSchoolUseCase,
    val currentSectionUseCase: FeedRepository,
) : NavigationViewModel() {

    /**
     * Picks the branch taken in loadDocuments: the first successful load resets the stack to a
     * folder with blank title and name, and later loads keep folderTitle. refresh also sets it
     * once the stack is non-empty.
     */
    private var hasLoaded = false

    /**
     * The breadcrumb path from the root to the open folder. Appends in this class go through
     * addFolderIfAbsent, so entries stay unique by folderId.
     */
    val folderStack: MutableStateFlow<List<DocumentFolder>> =
        MutableStateFlow(emptyList())
    val folderStackState: StateFlow<List<DocumentFolder>> = folderStack

    /**
     * Every change is forwarded as one event to loadingEvents by the second init block.
     */
    private val isLoading = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = isLoading

    /**
     * Starts as a default DocumentFolder; in this class only updateCurrentFolder replaces it,
     * after a successful load.
     */
    val currentFolder: MutableStateFlow<DocumentFolder> =
        MutableStateFlow(DocumentFolder())

    /**
     * distinctUntilChanged drops a value equal to the previous one, so observers see only folders
     * that differ by equals.
     */
    val currentFolderState: LiveData<DocumentFolder> =
        currentFolder.asLiveData().distinctUntilChanged()

    /**
     * -1 means nothing is selected yet; selectedFolderIdState and breadcrumbFlow filter it out, so
     * observers only see real ids.
     */
    private val selectedFolderId = MutableStateFlow(-1L)
    val selectedFolderIdState: LiveData<Long> =
        selectedFolderId.filter { it != -1L }.asLiveData().distinctUntilChanged()

    /**
     * Recomputed on every emission of user info, selected ward or class state, but it always
     * yields the empty string. Because it is shared Eagerly, those three flows stay collected for
     * as long as viewModelScope lives.
     */
    val folderContents: StateFlow<String> =
        combine(
            roomsInfoRepository.userInfoState,
            roomsInfoRepository.selectedWardState,
            classesRepository.classState,
        ) { _, _, _ -> "" }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Starts visible with the loading label; setViewState replaces the whole state.
     */
    private val viewState: MutableStateFlow<UiState<ViewState>> =
        MutableStateFlow(UiState(ViewState(label = R.string.loading_progress)))

    val uiState: LiveData<UiState<ViewState>> = viewState.asLiveData()

    init {
        viewModelScope.launch {
            // Each classState emission starts a refresh that shows progress and does not force a
            // reload. refreshDocuments does nothing while folderStack is empty, so emissions that
            // arrive before the first load have no effect.
            classesRepository.classState
                .collect {
                    refreshDocuments()
                }
        }
    }

    /**
     * Ids that pass isPositive are loaded in a new coroutine, -1 goes up a level, and any other id
     * does nothing. Example: openFolder(42) calls loadDocuments(folderId = 42) with year -1 and
     * classIds [0], and both of these fall back to the looked-up section.
     */
    fun openFolder(folderId: Long) {
        when {
            folderId.isPositive() -> {
                viewModelScope.launch {
                    loadDocuments(folderId = folderId)
                }
            }

            folderId == -1L -> {
                navigateUp()
            }
        }
    }

    /**
     * Reloads the root, which is the first entry of folderStack, whatever folder is open. On
     * success the stack is cleared only if forceReload is set, and the root is then appended with
     * the title "Documents"; without forceReload, addFolderIfAbsent skips it because the root id
     * is already there. A failure changes the view state only when showLoading is true, so a
     * silent refresh fails without a message.
     */
    private fun refreshDocuments(showLoading: Boolean = true, forceReload: Boolean = false) {
        viewModelScope.launch {
            folderStackState.value.firstOrNull()?.let { firstFolder ->
                if (showLoading) {
                    showLoading()
                }
                // The section is looked up for the ward saved in preferences and the current
                // school, with forceRefresh false.
                val navSelectedWard = sharedPreferencesManager.getNavSelectedWard()
                val currentSchoolId = currentSchoolUseCase().getCurrentSchoolId()
                val sectionResult: AbstractResult<FindSection> = currentSectionUseCase.getSection(
                    studentId = navSelectedWard.id,
                    schoolId = currentSchoolId,
                    forceRefresh = false,
                )
                // If the lookup fails, there is no section and the ward section list is empty. The
                // year then comes from validateNegativeId on null, and classIds is empty.
                val (findSection, allWardSections) = when (sectionResult) {
                    is AbstractResult.Error -> Pair(null, emptyList())
                    is AbstractResult.Success<FindSection> -> Pair(
                        sectionResult.data,
                        sectionResult.data.validatedSections
                    )
                }
                getDirectory.loadDocuments(
                    academicYearId = findSection?.activeAcademicYearId.validateNegativeId(),
                    folderId = firstFolder.folderId,
                    classIds = findSection?.selectedSectionId?.let { listOf<Long>(it) }
                            ?: emptyList(),
                    forceRefresh = forceReload,
                    allWardsSections = allWardSections,
                ).onTry {
                    dismissLoading()
                    // currentFolder is set before the stack changes, so the documents collector
                    // updates even when the stack is cleared next.
                    updateCurrentFolder(it.toDomainDocumentFolder())
                    if (forceReload) {
                        clearFolderStackSync()
                    }
                    addFolder(it.toDomainDocumentFolder().copy(title = "Documents"))
                }.onElse {
                    dismissLoading()
                    if (showLoading) {
                        setViewState(isError = true, message = R.string.documents_error_details)
                    }
                }
            }
        }
    }

    /**
     * Loads one folder and makes it the top of the stack. A positive academicYearId overrides the
     * section's active year, and classIds that contain any positive id override the selected
     * section; the default [0] therefore always falls back. A negative folderId returns at once,
     * before the loading flag is set.
     */
    private suspend fun loadDocuments(
        academicYearId: Long = -1L,
        folderId: Long,
        folderTitle: String? = null,
        classIds: List<Long> = listOf<Long>(0L),
    ) {
        if (folderId < 0L) return

        showLoading()
        val navSelectedWard = sharedPreferencesManager.getNavSelectedWard()
        val currentSchoolId = currentSchoolUseCase().getCurrentSchoolId()
        val sectionResult: AbstractResult<FindSection> =
            currentSectionUseCase.getSection(
                studentId = navSelectedWard.id,
                schoolId = currentSchoolId,
                forceRefresh = false,
            )
        val (findSection, allWardSections) = when (sectionResult) {
            is AbstractResult.Error -> Pair(null, emptyList())
            is AbstractResult.Success<FindSection> -> Pair(
                sectionResult.data,
                sectionResult.data.validatedSections
            )
        }
        getDirectory.loadDocuments(
            academicYearId = academicYearId.takeIf { it.isPositive() }
                ?: findSection?.activeAcademicYearId.validateNegativeId(),
            folderId = folderId,
            classIds = if (classIds.any { it.isPositive() }) classIds
            else findSection?.selectedSectionId?.let { listOf<Long>(it) } ?: emptyList(),
            allWardsSections = allWardSections,
        ).onTry {
            dismissLoading()
            updateCurrentFolder(it.toDomainDocumentFolder())
            // On the first load the stack becomes only this folder, with blank title and name.
            // Later loads also reset the stack to this folder, titled folderTitle or empty.
            if (!hasLoaded) {
                selectFolder(it.toDomainDocumentFolder().copy(title = "", name = ""))
                hasLoaded = true
            } else {
                // selectFolder always leaves exactly one entry, so the extra addFolder runs only
                // when the stack was empty before this load.
                val currentSize = folderStackState.value.size
                selectFolder(it.toDomainDocumentFolder().copy(title = folderTitle.orEmpty()))
                if (currentSize < folderStackState.value.size) {
                    addFolder(it.toDomainDocumentFolder())
                }
            }
        }.onElse {
            dismissLoading()
            setViewState(isError = true, message = R.string.documents_error_details)
        }
    }

    /**
     * Uses the same section lookup and fallbacks as loadDocuments, but a success only replaces
     * currentFolder. folderStack and the selected id are left for the caller, which lets
     * navigateUp rebuild the stack itself.
     */
    private suspend fun loadDocumentsSync(
        academicYearId: Long = -1L,
        folderId: Long,
        classIds: List<Long> = listOf<Long>(0L),
    ) {
        if (folderId < 0L) return

        showLoading()
        val navSelectedWard = sharedPreferencesManager.getNavSelectedWard()
        val currentSchoolId = currentSchoolUseCase().getCurrentSchoolId()
        val sectionResult: AbstractResult<FindSection> =
            currentSectionUseCase.getSection(
                studentId = navSelectedWard.id,
                schoolId = currentSchoolId,
                forceRefresh = false,
            )
        val (findSection, allWardSections) = when (sectionResult) {
            is AbstractResult.Error -> Pair(null, emptyList())
            is AbstractResult.Success<FindSection> -> Pair(
                sectionResult.data,
                sectionResult.data.validatedSections
            )
        }
        getDirectory.loadDocuments(
            academicYearId = academicYearId.takeIf { it.isPositive() }
                ?: findSection?.activeAcademicYearId.validateNegativeId(),
            folderId = folderId,
            classIds = if (classIds.any { it.isPositive() }) classIds
            else findSection?.selectedSectionId?.let { listOf<Long>(it) } ?: emptyList(),
            allWardsSections = allWardSections,
        ).onTry {
            dismissLoading()
            updateCurrentFolder(it.toDomainDocumentFolder())
        }.onElse {
            dismissLoading()
            setViewState(isError = true, message = R.string.documents_error_details)
        }
    }

    /**
     * Makes folder the only stack entry and selects it. addFolder has already emitted this id, so
     * the equality check in the last call skips it.
     */
    private suspend fun selectFolder(folder: DocumentFolder) {
        clearFolderStackSync()
        addFolder(folder)
        updateSelectedFolderId(folder.folderId)
    }

    /**
     * The stack and the selection change together, so breadcrumbFlow gets the step even when the
     * folder was already in the stack.
     */
    private suspend fun addFolder(folder: DocumentFolder) {
        folderStack.value = folderStack.value.addFolderIfAbsent(folder)
        updateSelectedFolderId(folder.folderId)
    }

    fun navigateUp() {
        // A subfolder goes up one level as Back does; only the root leaves the screen.
        if (onBackPressed()) return
        // onBackPressed returned false to reach this point, so the stack has at most one entry and
        // leaving the screen goes to navigateBack.
        if (folderStackState.value.size < 2) {
            navigateBack()
        } else {
            val previousFolder =
                folderStackState.value.getOrElse(folderStackState.value.lastIndex - 1) { null }
            previousFolder?.let {
                viewModelScope.launch {
                    folderStack.value = emptyList()
                    loadDocumentsSync(folderId = previousFolder.folderId)
                    folderStack.value = folderStack.value.addFolderIfAbsent(
                        folder = previousFolder,
                    )
                }
            }
        }
    }

    private fun updateCurrentFolder(newFolder: DocumentFolder) {
        currentFolder.value = newFolder
    }

    private fun clearFolderStack() {
        viewModelScope.launch {
            folderStack.value = emptyList()
        }
    }

    /**
     * The clear happens in the caller's coroutine, so an addFolder right after it sees the empty
     * list.
     */
    private fun clearFolderStackSync() {
        folderStack.value = emptyList()
    }

    // Appends the folder unless one with the same id is already in the list.
    private fun List<DocumentFolder>.addFolderIfAbsent(
        folder: DocumentFolder,
    ): List<DocumentFolder> {
        // Example: ids [1, 5] plus folder 5 returns the receiver itself, and the StateFlow then
        // ignores the assignment as an equal value; plus folder 7 returns the new list [1, 5, 7].
        val isFolderAbsent = !this.any { it.folderId == folder.folderId }

        return if (isFolderAbsent) {
            this + folder
        } else {
            this
        }
    }

    private fun showLoading() {
        // Because isLoading feeds loadingEvents, each real switch becomes exactly one event for
        // the menu.
        if (!isLoading.value) {
            isLoading.value = true
        }
    }

    private fun dismissLoading() {
        if (isLoading.value) {
            isLoading.value = false
        }
    }

    /**
     * Only a new id is emitted, so selecting the open folder again gives no breadcrumb and no
     * LiveData update.
     */
    suspend fun updateSelectedFolderId(folderId: Long) {
        if (selectedFolderId.value != folderId) {
            selectedFolderId.emit(folderId)
        }
    }

    /**
     * The defaults give a visible, non-error loading label, so callers pass only the fields that
     * differ.
     */
    private suspend fun setViewState(
        isVisible: Boolean = true,
        isError: Boolean = false,
        @StringRes message: Int = R.string.loading_progress,
    ) {
        viewState.emit(
            UiState(ViewState(isVisible, message, isError))
        )
    }

    // ---- members the fragment, its handler and the folder routines read ----

    /** True while no entry is shown. */
    val emptyState = MutableStateFlow(false)

    /** The entries of the current folder, or the search results. */
    val documents = MutableStateFlow<List<Document>>(emptyList())

    /** True while a delete or upload is under way; errors then go to the status line. */
    val processing = MutableStateFlow(false)

    /** Whether the user may manage folders (create, rename, delete); parents and students may not. */
    val canManageState = MutableStateFlow(false)
    /**
     * canManageState is read on each canEdit call, so later changes to the flow are seen.
     */
    val permissions = DocumentPermissions(canManageState)

    /** True while the search field has a query. */
    var searchActive = false

    /** The running search; a new query cancels it. */
    var searchJob: Job? = null

    /** The folder the details menu shows. */
    val activeFolder: DocumentFolder
        get() = currentFolder.value

    /** Each step into a folder, for the breadcrumbs log. */
    val breadcrumbFlow: Flow<Long> = selectedFolderId.filter { it != -1L }

    private val loadingEvents = androidx.lifecycle.MutableLiveData<app.prefs.Event<Boolean>>()
    /** Loading switches, each handed to the menu once. */
    val loading: LiveData<app.prefs.Event<Boolean>> = loadingEvents

    /**
     * Initializers and init blocks run from top to bottom, so documents, searchActive and
     * loadingEvents are already set when these collectors start.
     */
    init {
        viewModelScope.launch {
            currentFolder.collect { folder ->
                if (!searchActive) documents.value = folder.documents
            }
        }
        viewModelScope.launch {
            isLoading.collect { loadingEvents.value = app.prefs.Event(it) }
        }
    }

    /** Loads the root folder of the section again; the folder stack starts over from it. */
    fun refresh(forceReload: Boolean = true, showProgress: Boolean = true) {
        viewModelScope.launch {
            // The routine gets this view model and finishes before the stack check, so hasLoaded
            // reflects the stack it left behind.
            app.documents.binding2.RefreshFoldersRoutine(this@DocumentsListViewModel, forceReload, showProgress).refresh()
            // The root folder loaded here is the first load: folders opened from it keep their names.
            if (folderStack.value.isNotEmpty()) hasLoaded = true
        }
    }

    /** Opens the folder [folderId] (a tapped one, or the pending one of the fragment) on top of the folder stack. */
    suspend fun loadFolder(folderId: Long) {
        // Ids that fail isPositive are ignored.
        if (folderId.isPositive()) app.documents.binding2.LoadDocumentsRoutine(this, folderId).load()
    }

    /** Back goes up one folder, as tapping its crumb does; false at the root, so the activity handles it. */
    fun onBackPressed(): Boolean {
        if (folderStackState.value.size <= 1) return false
        // Example: with the stack [root, A, B], A is selected through SelectFolderRoutine in a
        // coroutine. true is returned at once, so the caller does not also handle Back.
        viewModelScope.launch { app.documents.binding2.SelectFolderRoutine(this@DocumentsListViewModel, folderStack.value[folderStack.value.lastIndex - 1]).select() }
        return true
    }

    fun setLoading(isLoading: Boolean = true, message: Int = 0) {
        // Only toggles isLoading; the view state is left unchanged.
        if (isLoading) showLoading() else dismissLoading()
    }

    /** Shows [message]; showIcon marks it as an error. */
    suspend fun showMessage(autoDismiss: Boolean = true, showIcon: Boolean = false, message: Int) {
        // autoDismiss becomes isVisible and showIcon becomes isError.
        setViewState(isVisible = autoDismiss, isError = showIcon, message = message)
    }

    /**
     * Lets callers outside the class merge by folderId through addFolderIfAbsent.
     */
    fun mergeFolders(folders: List<DocumentFolder>, folder: DocumentFolder): List<DocumentFolder> =
        folders.addFolderIfAbsent(folder)

    fun mergeDocuments(documents: List<Document>, folder: DocumentFolder): List<Document> =
        (documents + folder.documents).distinct()

    /** Loads the children of the folder [parentId] (-2: none), marking them as such. */
    fun loadChildren(parentId: Long) {
        // Only ids that pass isPositive reach openFolder, so the -2 marker and the -1 go-up case
        // of openFolder both do nothing here.
        if (parentId.isPositive()) openFolder(parentId)
    }

    /** The documents matching [query] in the folder [folderId] and below. */
    fun searchUseCase(query: String, folderId: Long?): Flow<List<Document>> = flow {
        // A null folderId passes null as the section key and false as the flag; a non-null id
        // passes its decimal string and true.
        val result = searchDirectory.resolveSection(folderId?.toString(), query, folderId != null)
        // Any result that is not Success emits one empty list instead of an error. If a Success
        // carries something other than a FolderResponse, the cast throws inside the flow.
        if (result is Success) {
            emit(mapper.toDocumentFolder(result.result as FolderResponse, isHomeThread = false).documents)
        } else {
            emit(emptyList())
        }
    }

    fun updateSearchResults(results: List<Document>) {
        documents.value = results
        // An empty result list switches the empty state on.
        emptyState.value = results.isEmpty()
    }

    /** Leaves the search: the current folder's entries come back. */
    fun resetSearch() {
        // Clearing searchActive lets the currentFolder collector write documents again on its next
        // emission.
        searchActive = false
        documents.value = currentFolder.value.documents
        emptyState.value = currentFolder.value.documents.isEmpty()
    }
}

/** What the user may do with the documents. */
class DocumentPermissions(private val canManage: StateFlow<Boolean>) {
    /**
     * Returns the flow's current value on each call, without keeping a copy.
     */
    fun canEdit(): Boolean = canManage.value
}
