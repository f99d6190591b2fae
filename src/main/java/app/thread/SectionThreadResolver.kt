package app.thread

import app.repository2.FeedRepository
import documents.DocumentsRemote
import kotlinx.coroutines.CoroutineScope
import result.asSuccess
import result.isSuccess
import result.NoneState
import result.states.Response
import result.Success

class SectionThreadResolver(
    private val repository: DocumentsRemote,
    private val currentSectionUseCase: FeedRepository,
    private val scope: CoroutineScope,
) {

    /**
     * The documents of the section that match [discussionId] (the search text), looked up in the
     * folder [classId]; a class thread looks in that folder only, a section thread in the whole
     * section.
     */
    suspend fun resolveSection(
        classId: String?,
        discussionId: String?,
        isClassThread: Boolean,
    ): Response<Any> {
        val currentSection = currentSectionUseCase.awaitSchoolFeed().id
        val threadPage = if (!isClassThread) {
            // A null discussion id is passed through as an empty search.
            repository.fetchSectionDiscussion(currentSection, discussionId.orEmpty(), null)
        } else {
            repository.fetchSectionDiscussion(currentSection, discussionId.orEmpty(), classId?.toLongOrNull())
        }
        // An empty page from either branch becomes NoneState rather than an empty Success.
        if (!threadPage.isSuccess()) return NoneState()
        return Success(threadPage.asSuccess.result)
    }
}
