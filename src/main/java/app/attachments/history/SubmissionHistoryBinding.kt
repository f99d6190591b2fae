/*
 * Binds one submission history entry to its row views, taking the date, the status, the
 * description and the attachment list from the bound submission. A Long of dirty flags records
 * that a rebind is due, and every read and write of it happens while holding the binding's own
 * lock. invalidateAll sets the flags and requests a rebind, and executeBindings takes and clears
 * them before writing the views. The views are looked up once by mapBindings into a nine-slot
 * array, and the constructor hands them to the base class by index.
 */
package app.attachments.history

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.branelor.attachments.expandable.list.ExpandableAttachmentList
import com.branelor.core.ui.customviews.ExpandableTextView
import com.branelor.palmsc.R
import com.google.android.material.chip.Chip
import com.launchdarkly.sdk.android.i0_2
import app.attachments.dialog.AttachmentDefaults

class SubmissionHistoryBinding : AttachmentItemBinding {

    /**
     * A nonzero value means a rebind is pending, and executeBindings resets it to 0.
     */
    var dirtyFlags: Long = -1L

    constructor(view: View) : this(view, bindings(view))

    /**
     * Slots 5, 7 and 8 are filled through the VIEWS_BY_ID ids, and each cast must match the view
     * type stored in that slot, or construction throws a ClassCastException.
     */
    private constructor(root: View, bindings: Array<Any?>) : super(null, root, bindings[8] as Chip, bindings[4] as ExpandableAttachmentList, bindings[5] as ImageView, bindings[2] as TextView, bindings[1] as TextView, bindings[7] as TextView, bindings[3] as ExpandableTextView) {
        this.attachmentList.tag = null
        this.descriptionText.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        this.dateText.tag = null
        this.statusText.tag = null
        root.setTag(R.id.dataBinding, this)
        // Marks the binding dirty so the first pass writes every view.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0.toLong()
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Because 2 AND 3 is nonzero, the next executeBindings rewrites all of the views.
            dirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * No observable fields are watched, so a field change never marks this binding dirty.
     */
    protected override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        return false
    }

    protected override fun executeBindings() {
        var j: Long
        var z2: Boolean
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        var files: List<*>? = null
        // The flags are read and cleared under the lock, so an invalidateAll that arrives during
        // this pass leaves its flag set for the next pass.
        synchronized(this) {
            j = dirtyFlags
            dirtyFlags = 0
        }
        val submissionHistory = submission
        var z3 = false
        if (j and 3 != 0.toLong()) {
            val date = submissionHistory?.date
            val attachments = submissionHistory?.attachments
            // When there are no attachments, the date is still set, the status and description
            // become null, and both visibility values stay false.
            if (attachments != null) {
                val description = attachments.description
                files = attachments.files
                str3 = attachments.status
                // This is true only for a non-null, non-empty file list, because null files count
                // as size 0.
                z3 = if (files?.size ?: 0 > 0) true else false
                // An empty or null description gives false.
                z2 = TextUtils.isEmpty(description).not()
                str2 = date
                str = description
            } else {
                str3 = null
                z2 = false
                str2 = date
                str = null
            }
        } else {
            z2 = false
        }
        if (j and 3 != 0.toLong()) {
            i0_2.k(this.attachmentList, z3)
            // files is null when the submission or its attachments are null.
            AttachmentDefaults.setAttachmentList(this.attachmentList, files)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, str2)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, str3)
            i0_2.k(this.descriptionText, z2)
            this.descriptionText.setExpandableText(str)
            if (getBuildSdkInt() >= 4) {
                this.dateText.setContentDescription(str2)
                this.descriptionText.setContentDescription(str)
                this.statusText.setContentDescription(str3)
            }
        }
    }

    companion object {
        /**
         * This is filled in the companion's init, which runs before any constructor can call
         * bindings(), so the map is complete when mapBindings reads it.
         */
        val VIEWS_BY_ID: SparseIntArray = SparseIntArray()
        private fun bindings(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(null, view, 9, null, VIEWS_BY_ID)
        }

        init {
            VIEWS_BY_ID.put(R.id.iv_status, 5)
            VIEWS_BY_ID.put(R.id.cv_submission_history, 6)
            VIEWS_BY_ID.put(R.id.tv_history_status, 7)
            VIEWS_BY_ID.put(R.id.chip_late, 8)
        }
    }
}
