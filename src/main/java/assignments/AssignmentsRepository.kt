package assignments

import app.assignments.api.AssignmentApi
import app.prefs.LoadingState
import app.prefs.Resource
import app.prefs.SuccessState
import com.branelor.submit.assignment.AssignmentUI
import com.bumptech.glide.d_2
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Loads an assignment with the student's submission (rooms host).
 */
class AssignmentsRepository @Inject constructor(private val api: AssignmentApi) {

    /**
     * Loading, then the assignment with the student's submission, or the call's error.
     */
    fun loadSubmission(assignmentId: String): Flow<Resource<AssignmentUI>> = flow {
        emit(LoadingState())
        when (val result = d_2.V { api.getAssignment(assignmentId) }) {
            is SuccessState -> emit(SuccessState(result.data?.toAssignmentUI()))
            else -> emit(result as Resource<Nothing>)
        }
    }
}
