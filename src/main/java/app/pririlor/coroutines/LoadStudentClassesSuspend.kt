/*
 * Stores studentId as the interceptor's wardId, then updates the classes for currentStudentId.
 */
package app.pririlor.coroutines

import com.branelor.pririlor.RoomsMenuViewModel

fun RoomsMenuViewModel.LoadStudentClassesSuspend(studentId: String) {
    requestInterceptor.wardId = studentId
    classesViewModel.updateClassesForWard(currentStudentId)
}
