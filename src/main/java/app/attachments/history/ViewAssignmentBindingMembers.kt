package app.attachments.history

import android.view.View
import app.databinding3.CharCounterInputBinding
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.WaitProgress

// The names the view-assignment screen reads its binding's parts under.

/** The screen's content, announced when the screen opens. */
val SubmitAssignmentFragmentBindingImpl.contentLayout: View get() = root

/** The attachment list, cleared with the screen's picked files. */
val SubmitAssignmentFragmentBindingImpl.actionView: ExpandableAttachmentList get() = attachmentsList

/** The wait wheel shown while a message is sent. */
val SubmitAssignmentFragmentBindingImpl.loadingImage: WaitProgress get() = submitButton

/** The question card's text input and send button. */
val SubmitAssignmentFragmentBindingImpl.inputBinding: QuestionInput get() = QuestionInput(messageInput.binding)

class QuestionInput(val charCounterInput: CharCounterInputBinding)

/** The binding's dirty flags. */
var SubmitAssignmentFragmentBindingImpl.mDirtyFlags: Long
    get() = dirtyFlags
    set(value) {
        dirtyFlags = value
    }
