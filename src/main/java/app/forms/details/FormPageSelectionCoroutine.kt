/*
 * Wraps the stored page index in an IntIdHolder and emits it into the view model's submitChannel.
 */
package app.forms.details

import com.branelor.media.sytalix.details.FormV2DetailsViewModel

private class FormPageSelectionCoroutine(
    private val viewModel: FormV2DetailsViewModel, private val index: Int
) {
    suspend operator fun invoke() = viewModel.submitChannel.emit(IntIdHolder(index))
}
