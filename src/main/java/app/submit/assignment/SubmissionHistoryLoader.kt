/*
 * Loads a submission's history by building a fetcher from the model's repository and submission
 * id, then collecting its flow into a collector built around the model. SubmissionHistoryLoader
 * wraps this load as a coroutine body that takes a scope.
 */
package app.submit.assignment

import app.api.mapping.SubmissionHistoryFetcher
import com.branelor.submit.assignment.SubmissionHistoryViewModel

suspend fun loadSubmissionHistory(model: SubmissionHistoryViewModel) {
    val fetcher = SubmissionHistoryFetcher(model.submitAssignmentRepository,
        6,
        model.submissionId
    )
    fetcher.flow.collect(androidx.databinding.UiStateCollector(15, model))
}

/**
 * The history load as a coroutine body for launch: runs [loadSubmissionHistory] on the model.
 */
class SubmissionHistoryLoader(
    private val model: SubmissionHistoryViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Unit>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /**
     * The scope and completion are unused, and the call suspends until the fetcher's flow
     * completes.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadSubmissionHistory(model)
    }
}
