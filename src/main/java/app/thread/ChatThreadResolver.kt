/*
 * Fetches a discussion thread for the current section from the documents remote and maps the
 * result to Success or NoneState. resolveThread chooses the fetch from the thread kind and the
 * ids: the whole section, one discussion, or the selected class's discussion after a directory
 * access check. loadDocuments calls resolveThread as a section thread and casts the result to a
 * folder response.
 */
package app.thread

import yd.ClassesViewModel
import app.classes.ClassItemUI
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import com.branelor.materials.documents.ui.AbstractResult
import data.FolderResponse
import documents.DocumentsRemote
import kotlinx.coroutines.CoroutineScope
import result.isSuccess
import result.asSuccess
import result.NoneState
import result.states.Response
import result.Success

class ChatThreadResolver(
    private val repository: DocumentsRemote,
    private val classesRepository: ClassesViewModel,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: FeedRepository,
    private val scope: CoroutineScope,
) {

    suspend fun resolveThread(
        discussionId: String?,
        isClassThread: Boolean,
    ): Response<Any> {
        val currentSection = currentSectionUseCase.awaitSchoolFeed().id

        val threadPage = if (!isClassThread) {
            if (discussionId == null) {
                repository.fetchSectionThread(
                    currentSection,
                )
            } else {
                repository.fetchDiscussionThread(
                    currentSection,
                    discussionId.toLong(),
                )
            }
        } else {
            // Expects the class state to hold a ClassItemUI; any other data throws
            // ClassCastException.
            val classId =
                (classesRepository.classState.value.data as ClassItemUI).id
            val directoryAccessState = classesRepository.checkDirectoryAccess(classId)
            if (directoryAccessState is NoneState) return NoneState()
            // When there is no discussion id, the class id is used as the thread id.
            repository.fetchDiscussionThread(currentSection, (discussionId ?: classId).toLong())
        }
        if (!threadPage.isSuccess()) return NoneState()
        return Success(threadPage.asSuccess.result)
    }

    /**
     * The folder [folderId] of the documents section (the root folder for a negative id), as the
     * documents list reads it.
     */
    suspend fun loadDocuments(
        academicYearId: Long,
        folderId: Long,
        classIds: List<Long>,
        forceRefresh: Boolean = false,
        allWardsSections: List<Long> = emptyList(),
    ): AbstractResult<FolderResponse> {
        // A negative folder id becomes a null discussion id, so the whole section thread is
        // fetched; for example, folder 7 fetches discussion 7.
        val response = resolveThread(folderId.takeIf { it >= 0 }?.toString(), isClassThread = false)
        // A success payload that is not a FolderResponse throws ClassCastException instead of
        // returning Error.
        return if (response is Success) AbstractResult.Success(response.result as FolderResponse) else AbstractResult.Error()
    }
}
