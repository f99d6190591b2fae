package runnables

import app.ui.binding2.MaterialButtonBinding
import com.branelor.app.filters.FiltersBottomSheetDialog

/**
 * A task posted to a view once it is laid out; kind picks the branch. Kind 14: the filters dialog,
 * whose content keeps clear of the done button laid over the sheet (as the selection dialog's list
 * does with its done bar).
 */
class BindingPostAction(val kind: Int, val target: Any, val binding: Any) : Runnable {

    override fun run() {
        when (kind) {
            else -> {
                val content = (target as FiltersBottomSheetDialog).requireView()
                val button = (binding as MaterialButtonBinding).root
                content.setPadding(content.paddingLeft, content.paddingTop, content.paddingRight, button.height)
            }
        }
    }
}
