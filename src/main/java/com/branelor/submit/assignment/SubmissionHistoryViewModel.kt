/*
 * Holds the state of the submission history screen: the submission id, the due date (exposed
 * read-only through dueDate), a status event and the history list. Entries posted to
 * submissionHistory are mirrored into submissions, which the fragment observes.
 */
package com.branelor.submit.assignment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import if_.SubmitAssignmentRepository
import app.classwork.list.StreamPostMapper
import app.core.common.NavigationViewModel
import app.submit.ui.SubmissionHistoryUI

class SubmissionHistoryViewModel @ViewModelInject constructor(
    val submitAssignmentRepository: SubmitAssignmentRepository,
    val assignmentSubmissionMapper: StreamPostMapper
) : NavigationViewModel() {

    private val assignment = MutableLiveData(AssignmentUI())
    val submissions = MediatorLiveData<List<SubmissionHistoryUI>>()
    val statusMessage = MutableLiveData<BranelorEvent>()
    var submissionId = ""

    val mutableDueDate = MutableLiveData<String>()
    val dueDate: LiveData<String> = mutableDueDate

    /** The history entries the loader's collector posts; they feed [submissions]. */
    val submissionHistory = MutableLiveData<List<SubmissionHistoryUI>>()

    init {
        // Each new value, null included, is copied straight through without mapping.
        submissions.addSource(submissionHistory) { submissions.value = it }
    }

}
