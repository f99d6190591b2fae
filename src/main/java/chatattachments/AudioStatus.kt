package chatattachments

import android.widget.ToggleButton
import attachment.AttachmentUI

/**
 * The audio attachment a thread is playing and its play toggle, so starting another one resets
 * the previous toggle.
 */
class AudioStatus {
    var toggle: ToggleButton? = null
    var attachment: AttachmentUI? = null
}
