/*
 * Holds the class info screen's state as LiveData for the fragment and its binding. The use case
 * fields wrap ClassInfoRepository calls and fill in the id of the class selected at call time. In
 * init, UpdateClassInfoContinuation runs on the io dispatcher with this view model, while
 * currentClass is logged on each change. showContent is derived from isLoading and isEmptyState.
 * teachers changes only on a successful staff load.
 */
package com.branelor.rooms.classinfo.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.audio.ChatMapper
import app.audio.DispatchersProvider
import app.classinfo.teachers.UpdateClassInfoContinuation
import app.core.common.NavigationViewModel

import classinfo.model.ClassInfo
import classinfo.model.Teacher
import classinfo.repository.ClassInfoRepository

import yd.ClassesViewModel

import schools.SchoolDataSource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import app.rooms.wards.WardsRepository

import result.Success
import result.states.Response

import timber.log.Timber

/**
 * classInfoUseCase and teachersListUseCase have the same type, and each serves one call below.
 */
@HiltViewModel
class ClassInfoViewModel @Inject constructor(
    currentClassUseCase: SchoolDataSource,
    val classInfoUseCase: ClassInfoRepository,
    val teachersListUseCase: ClassInfoRepository,
    val mapper: ChatMapper,
    val dispatcher: DispatchersProvider,
    val classesRepository: ClassesViewModel,
    roomsInfoRepository: WardsRepository,
) : NavigationViewModel() {

    /**
     * Eager sharing starts collecting at once, and the seed is the repository's current value, so
     * currentClass has a value before the first emission.
     */
    val currentClass = currentClassUseCase.repository.classState.stateIn(
        this.viewModelScope,
        SharingStarted.Eagerly,
        currentClassUseCase.repository.classState.value
    )

    private val _className: MutableLiveData<String> = MutableLiveData("")
    val className: LiveData<String>
        get() = _className

    private val _loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    private val _events: MutableLiveData<Any> = MutableLiveData()
    val events: LiveData<Any>
        get() = _events

    private val _state: MutableLiveData<List<Any>> = MutableLiveData(emptyList())
    val state: LiveData<List<Any>>
        get() = _state

    /**
     * The staff of the selected class, as the last load gave them.
     */
    val teachers: MutableLiveData<List<Teacher>> = MutableLiveData(emptyList())

    /**
     * isLoading starts true, so showContent stays false until a load clears it.
     */
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(true)
    val isEmptyState: MutableLiveData<Boolean> = MutableLiveData(false)
    val title: MutableLiveData<String> = MutableLiveData("")
    val fullDescription: MutableLiveData<String> = MutableLiveData("")

    /**
     * The class description shown in the web view.
     */
    val description: LiveData<String> get() = fullDescription

    /**
     * The content shows once loading is over and there is something to show.
     */
    val showContent: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // For example, isLoading false and isEmptyState false give true, while either being true
        // gives false. Null counts as not true.
        val update = { _: Any? -> value = isLoading.value != true && isEmptyState.value != true }
        addSource(isLoading, update)
        addSource(isEmptyState, update)
    }

    /**
     * This is read on every call, so a load uses the class selected at that moment, not the one
     * selected at construction.
     */
    private val selectedClassId: String get() = classesRepository.classState.value.data.id

    val fetchClassInfoUseCase = FetchClassInfoUseCase { classInfoUseCase.getClassInfo(selectedClassId) }

    /**
     * Loads the staff and keeps a successful list for the teachers list.
     */
    val loadClassItemsUseCase = LoadClassItemsUseCase {
        // postValue is used because this may run off the main thread. A failed result leaves the
        // previous list, and a null list becomes empty.
        teachersListUseCase.getTeachers(selectedClassId).also { result ->
            if (result is Success) teachers.postValue(result.result.orEmpty())
        }
    }

    val classInfoDisplayMapper = ClassInfoDisplayMapper()

    init {
        // Logs every class state for the chat tag.
        this.viewModelScope.launch {
            currentClass.collect { uiState ->
                Timber.tag("chat").d("Class Info: ${uiState}")
            }
        }
        viewModelScope.launch(dispatcher.io) {
            UpdateClassInfoContinuation(this@ClassInfoViewModel).invoke(this)
        }
    }
}

/**
 * Runs its block again on each fetch and does not cache the result.
 */
class FetchClassInfoUseCase(private val block: suspend () -> Response<ClassInfo>) {
    suspend fun fetch(): Response<ClassInfo> = block()
}

class LoadClassItemsUseCase(private val block: suspend () -> Response<List<Teacher>>) {
    suspend fun load(): Response<List<Teacher>> = block()
}

/**
 * What the class info screen shows: the class name as title, the short and the full description
 * (the translated one when there is one).
 */
data class ClassInfoDisplay(val title: String, val description: String, val fullDescription: String)

class ClassInfoDisplayMapper {
    fun mapToDisplayMap(classInfo: ClassInfo?, teachers: List<Teacher>?): ClassInfoDisplay {
        val description = classInfo?.description.orEmpty()
        // A translated text that is null or empty falls back to the plain description. For
        // example, translated "" with description "Math" gives "Math".
        val fullDescription = classInfo?.translated?.takeIf { it.isNotEmpty() } ?: description
        return ClassInfoDisplay(classInfo?.className.orEmpty(), description, fullDescription)
    }
}
