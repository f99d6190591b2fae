package app.thread

import yd.ClassesViewModel
import app.classes.ui.ClassItemUI
import app.common.TracedTaskScheduler
import app.common.isEmpty
import app.flow.IndexedFlow
import app.injection.DispatchingProvider
import app.prefs.unboxLong
import app.repository2.CurrentSchoolUseCase
import app.repository2.FeedRepository
import com.bumptech.glide.e_2
import result.Result
import result.asSuccess
import result.NoneState
import result.states.Response
import result.Success

class ChatThreadResolver(
    private val repository: DispatchingProvider,
    private val classesRepository: ClassesViewModel,
    private val currentSchoolUseCase: CurrentSchoolUseCase,
    private val currentSectionUseCase: FeedRepository,
    private val scope: TracedTaskScheduler,
) {

    suspend fun resolveThread(
        discussionId: String?,
        isClassThread: Boolean,
    ): Response {
        // The cast assumes the class state already holds a ClassItemUI; any other content throws
        // before any fetch.
        val classId =
            (classesRepository.classStateRef.value.content as ClassItemUI).classId
        // The index selects the mapping IndexedFlow applies to the source flow
        val currentSchool = e_2.m0(IndexedFlow(currentSchoolUseCase.observeSchools(), 22), scope)
        val currentSection = e_2.m0(IndexedFlow(currentSectionUseCase.schoolFeed(), 23), scope)

        val threadPage = if (!isClassThread) {
            // With no discussion id the whole section thread is fetched; otherwise the id is
            // parsed as a number and may throw on non-numeric text.
            if (discussionId == null) {
                repository.threadDataSource.fetchSectionThread(
                    currentSchool.value as Long,
                    currentSection.value as Long,
                )
            } else {
                repository.threadDataSource.fetchDiscussionThread(
                    currentSchool.value as Long,
                    currentSection.value as Long,
                    discussionId.toLong().unboxLong(),
                )
            }
        } else {
            val directoryAccessState: Result =
                classesRepository.checkDirectoryAccess(classId)
            // An empty directory-access result stops here without fetching the class thread.
            if (directoryAccessState.isEmpty()) return NoneState()
            // A discussion id, when given, takes precedence over the class id.
            repository.threadDataSource.fetchClassThread(discussionId ?: classId)
        }
        // Every path funnels into this one empty check, so an empty page of any kind yields
        // NoneState.
        if (threadPage.isEmpty()) return NoneState()
        return Success(threadPage.asSuccess.value)
    }
}
