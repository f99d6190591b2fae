package com.branelor.rooms.classinfo.ui

import androidx.lifecycle.viewModelScope

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.audio.ChatMapper
import app.core.ConfigHolder
import app.prefs.UiState
import app.core.common.NavigationViewModel
import app.core.ClassInfoUseCase
import app.core.common.ClassItemUI

import yd.ClassesViewModel

import schools.SchoolDataSource

import dagger.hilt.android.lifecycle.HiltViewModel

import dispatchers.IoDispatcher

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.rooms.wards.WardsRepository

import timber.log.Timber

@HiltViewModel
class ClassInfoViewModel @Inject constructor(
    currentClassUseCase: SchoolDataSource,
    val classInfoUseCase: ClassInfoUseCase,
    val teachersListUseCase: ConfigHolder,
    val mapper: ChatMapper,
    val dispatcher: IoDispatcher,
    classesRepository: ClassesViewModel,
    roomsInfoRepository: WardsRepository,
) : NavigationViewModel() {

    val currentClass = com.bumptech.glide.e_2.n0(
        currentClassUseCase.repository.gradeLevelState,
        this.viewModelScope,
        UiState(ClassItemUI())
    )

    private val _className: MutableLiveData<String> = MutableLiveData("")
    val className: LiveData<String>
        get() = _className

    private val _loading: MutableLiveData<Boolean> = MutableLiveData(false)
    val loading: LiveData<Boolean>
        get() = _loading

    /**
     * No initial value, so observers get nothing until the first event is set.
     */
    private val _events: MutableLiveData<Any> = MutableLiveData()
    val events: LiveData<Any>
        get() = _events

    /**
     * Starts as an empty list, so the fragment's observer fires once with no items before real
     * data arrives.
     */
    private val _state: MutableLiveData<List<Any>> = MutableLiveData(emptyList())
    val state: LiveData<List<Any>>
        get() = _state

    /**
     * Gives the staff of the first class marked selected, or null when none is selected. userInfo
     * and selectedStudent are not read, but a change in either still recomputes the value.
     */
    val teachers = com.bumptech.glide.e_2.n0(
        com.bumptech.glide.e_2.k(
            roomsInfoRepository.userInfoState,
            roomsInfoRepository.selectedWardState,
            classesRepository.classStateRef
        ) { userInfo, selectedStudent, classes ->
            val selectedClass = classes.firstOrNull { it.isSelected }
            selectedClass?.staff
        },
        this.viewModelScope,
        ""
    )

    /**
     * This collection only logs each currentClass value under the "chat" tag and changes no state.
     */
    init {
        this.viewModelScope.launch {
            currentClass.collect { uiState ->
                Timber.tag("chat").d("Class Info: ${uiState}")
            }
        }
    }


}
