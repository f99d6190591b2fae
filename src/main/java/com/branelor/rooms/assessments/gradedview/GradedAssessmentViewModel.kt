/*
 * Holds the graded view's state: one-shot finish signals as LiveData, and the result rows as a
 * StateFlow that the fragment fills and observes through its LiveData form.
 */
package com.branelor.rooms.assessments.gradedview

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.core.common.NavigationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.assessments.data.AssessmentRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import results.UIMapper

@HiltViewModel
class GradedAssessmentViewModel @Inject constructor(
    val application: Application,
    val repository: AssessmentRepository,
    val uiMapper: UIMapper,
) : NavigationViewModel() {
    val _errorAndFinish = MutableLiveData<Unit>()
    val errorAndFinish = _errorAndFinish

    val error = MutableLiveData<Throwable>()
    val _messageAndFinish = MutableLiveData<String>()
    val messageAndFinish = _messageAndFinish
    val _isLoading = MutableLiveData<Boolean>(false)
    val isLoading = _isLoading

    /**
     * Starts empty; a StateFlow skips a value equal to its current one, so publishing an equal
     * list triggers no update.
     */
    val _displayingResults = MutableStateFlow<List<Any>>(emptyList())

    /**
     * The StateFlow is collected only while this LiveData has an active observer.
     */
    val displayingResults = _displayingResults.asLiveData()

    /** The results show once there are rows to show. */
    val contentVisible: LiveData<Boolean> = displayingResults.map { it.isNotEmpty() }
}
