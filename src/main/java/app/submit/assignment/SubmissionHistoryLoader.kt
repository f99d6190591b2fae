package app.submit.assignment

import app.api.mapping.SubmissionHistoryFetcher
import com.branelor.submit.assignment.SubmissionHistoryViewModel

suspend fun loadSubmissionHistory(model: SubmissionHistoryViewModel) {
    // The fetcher uses the model's repository and submission id.
    val fetcher = SubmissionHistoryFetcher(model.submitAssignmentRepository,
        6,
        model.submissionId
    )
    // Each item from the flow goes to the model through the kind-15 collector.
    fetcher.flow.collect(androidx.databinding.UiStateCollector(15, model))
}
