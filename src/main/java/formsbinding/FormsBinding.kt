package formsbinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.branelor.core.ui.customviews.WaitListProgress
import com.google.android.material.textview.MaterialTextView

/**
 * View binding of fragment_rooms_forms: the class forms screen with its title, the empty-list
 * message and the progress shown while the list loads. kind tells which layout it was bound from.
 */
class FormsBinding(
    val kind: Int,
    private val rootView: ConstraintLayout,
    val emptyFormsMessage: MaterialTextView,
    val formsTitle: MaterialTextView,
    val emptyFormsProgress: WaitListProgress
) : ViewBinding {
    override fun getRoot(): View = rootView
}
