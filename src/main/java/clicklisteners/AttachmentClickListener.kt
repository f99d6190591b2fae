package clicklisteners

import android.view.View
import androidx.lifecycle.viewModelScope
import app.forms.details.AttachmentsAdapter
import app.forms.details.FormV2DetailsPairContinuation
import attachment.AttachmentUI
import kotlinx.coroutines.launch

/**
 * A file of a file-upload question was clicked: the screen gets the question's row [index] and the
 * file's place in the row's list. [kind] names the list.
 */
class AttachmentClickListener(
    val adapter: AttachmentsAdapter,
    val file: AttachmentUI,
    val index: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val viewModel = adapter.viewModel
        val position = adapter.currentList.indexOf(file)
        viewModel.viewModelScope.launch {
            FormV2DetailsPairContinuation(viewModel, index, position)
        }
    }
}
