/*
 * Holds an AssignmentApi and an AssignmentMapper together as one read-only pair.
 */
package app.api.mapping

import app.assignments.api.AssignmentApi
import app.assignments.mapper.AssignmentMapper

class ApiMapperPair (
    val api: AssignmentApi,
    val mapper: AssignmentMapper
)
