package app.attachments.history

import android.util.SparseIntArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import com.branelor.palmsc.R
import com.branelor.submit.assignment.SubmissionHistoryViewModel
import com.google.android.material.appbar.MaterialToolbar

/**
 * Binding of submission_history_fragment: the toolbar and the history list; the rows are bound by
 * the list's adapter, so the view model is only held.
 */
class SubmissionHistoryFragmentBinding private constructor(root: View, bindings: Array<Any?>) :
    ViewDataBinding(null, root, 0) {

    val toolbar: MaterialToolbar = bindings[1] as MaterialToolbar
    val historyList: RecyclerView = bindings[2] as RecyclerView

    var viewModel: SubmissionHistoryViewModel? = null

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, VIEWS_BY_ID))

    init {
        root.tag = null
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() {}

    companion object {
        private val VIEWS_BY_ID = SparseIntArray().apply {
            put(R.id.toolbar, 1)
            put(R.id.history_list, 2)
        }
    }
}
