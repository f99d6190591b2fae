package app.forms.details

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

/**
 * Emits a [FormV2DetailsFlowEvent] for [position] on the view model's submit channel.
 */
suspend fun FormV2DetailsFlowContinuation(viewModel: FormV2DetailsViewModel, position: Int) {
	// Suspends until the submit channel accepts the event.
	viewModel.submitChannel.emit(FormV2DetailsFlowEvent(position))
}
