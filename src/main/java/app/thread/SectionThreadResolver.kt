package app.thread

import app.common.TracedTaskScheduler
import app.common.isEmpty
import app.flow.IndexedFlow
import app.injection.DispatchingProvider
import app.repository2.FeedRepository
import com.bumptech.glide.e_2
import result.asSuccess
import result.NoneState
import result.states.Response
import result.Success

class SectionThreadResolver(
    private val repository: DispatchingProvider,
    private val currentSectionUseCase: FeedRepository,
    private val scope: TracedTaskScheduler,
) {

    suspend fun resolveSection(
        classId: String?,
        discussionId: String?,
        isClassThread: Boolean,
    ): Response {
        // The index selects the mapping IndexedFlow applies to the source flow
        val currentSection = e_2.m0(IndexedFlow(currentSectionUseCase.schoolFeed(), 24), scope)
        val threadPage = if (!isClassThread) {
            // The section cast assumes the flow has produced a Long; a null discussion id is
            // passed through unchanged.
            repository.threadDataSource.fetchSectionDiscussion(currentSection.value as Long, discussionId)
        } else {
            repository.threadDataSource.fetchClassDiscussion(classId, discussionId)
        }
        // An empty page from either branch becomes NoneState rather than an empty Success.
        if (threadPage.isEmpty()) return NoneState()
        return Success(threadPage.asSuccess.value)
    }
}
