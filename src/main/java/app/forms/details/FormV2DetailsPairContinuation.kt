package app.forms.details

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

/**
 * Emits a [FormV2DetailsPairEvent] for [position] and [index] on the view model's event channel.
 */
suspend fun FormV2DetailsPairContinuation(viewModel: FormV2DetailsViewModel, position: Int, index: Int) {
	// Suspends until the event channel accepts the position and index pair.
	viewModel.eventChannel.emit(FormV2DetailsPairEvent(position, index))
}
