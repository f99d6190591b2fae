package app.forms.details

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

/**
 * Emits a [FormV2DetailsRefreshEvent] for [position] on the view model's answer channel.
 */
suspend fun FormV2DetailsRefreshContinuation(viewModel: FormV2DetailsViewModel, position: Int) {
	// Suspends until the answer channel accepts the refresh event.
	viewModel.answerChannel.emit(FormV2DetailsRefreshEvent(position))
}
