package app.assignments.mapper

import com.branelor.assignments.provider.repository.models.AssignmentDTO
import com.branelor.submit.assignment.AssignmentUI
import javax.inject.Inject

/**
 * Maps the assignment API's results to the models the screens show.
 */
class AssignmentMapper @Inject constructor() {

    fun map(dto: AssignmentDTO): AssignmentUI = dto.toAssignmentUI()
}
