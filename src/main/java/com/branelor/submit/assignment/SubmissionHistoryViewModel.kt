package com.branelor.submit.assignment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import if_.SubmitAssignmentRepository
import app.classwork.list.StreamPostMapper
import app.core.common.NavigationViewModel

class SubmissionHistoryViewModel @ViewModelInject constructor(
    val submitAssignmentRepository: SubmitAssignmentRepository,
    val assignmentSubmissionMapper: StreamPostMapper
) : NavigationViewModel() {

    private val assignment = MutableLiveData(AssignmentUI())
    /**
     * A MediatorLiveData, so other sources can be added to feed the submissions list.
     */
    val submissions = MediatorLiveData<List<SubmissionUI>>()
    val statusMessage = MutableLiveData<BranelorEvent>()
    var submissionId = ""

    /**
     * Kept writable for the fragment, which sets the value; dueDate below gives observers a
     * read-only view of the same value.
     */
    val mutableDueDate = MutableLiveData<String>()
    val dueDate: LiveData<String> = mutableDueDate

}
