package app.api.mapping

import app.prefs.LoadingState
import submitassignment.SubmitAssignmentRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The states of one submission's history load: loading, then the repository's answer. [kind]
 * names the load.
 */
class SubmissionHistoryFetcher(
    private val repository: SubmitAssignmentRepository,
    val kind: Int,
    private val submissionId: String,
) {
    val flow: Flow<Any?> = flow {
        emit(LoadingState<Any?>())
        emit(repository.getSubmissionHistories(submissionId))
    }
}
