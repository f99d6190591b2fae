package composer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

/**
 * Keeps the sender box laid out around its attachment rows: a row that changes size (an image or
 * a document added or removed) reports it to [attachmentsChangesHandler], which calls updateLayout.
 */
class AttachmentsLayoutController(
    private val attachInputLayout: TextInputLayout,
    private val documentAttachmentContainer: RecyclerView,
    private val imageAttachmentContainer: RecyclerView,
    private val attachmentsChangesHandler: () -> Unit
) {
    init {
        val onRowResized = View.OnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (bottom - top != oldBottom - oldTop) attachmentsChangesHandler()
        }
        documentAttachmentContainer.addOnLayoutChangeListener(onRowResized)
        imageAttachmentContainer.addOnLayoutChangeListener(onRowResized)
    }

    /**
     * Lays the text field out again below the attachment rows.
     */
    fun updateLayout() {
        attachInputLayout.requestLayout()
    }
}
