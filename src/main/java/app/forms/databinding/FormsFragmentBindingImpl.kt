/*
 * Data binding for the forms screen that shows the view model's filteredResults Form: its name,
 * intro title and intro text, with the title optionally recolored. Changes are recorded as bits in
 * dirtyFlags, set under a lock by setModel, invalidateAll and LiveData callbacks, and each of
 * these requests a rebind. executeBindings then takes the flags and pushes the current Form into
 * the views.
 */
package app.forms.databinding

import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import com.branelor.palmsc.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.launchdarkly.sdk.android.i0_2
import app.forms.Form
import com.branelor.media.forms.ui.FormsViewModel

class FormsFragmentBindingImpl private constructor(root: View, bindings: Array<Any?>) :
    FormsFragmentBindingBase(
        null,
        root,
        bindings[6] as AppBarLayout,
        bindings[9] as MaterialButton,
        bindings[5] as ConstraintLayout,
        bindings[8] as FrameLayout,
        bindings[0] as CoordinatorLayout,
        bindings[2] as TextView,
        bindings[1] as TextView,
        bindings[3] as TextView
    ) {
    /**
     * Bit 0x1 marks a filteredResults change, 0x2 a new model and 0x4 a full invalidation;
     * starting at -1 sets every bit, so the first pass binds everything.
     */
    var dirtyFlags: Long = -1L

    override fun executeBindings() {
        // Copies the flags and zeroes them in one locked step, so a change arriving during binding
        // sets fresh bits for another pass.
        val dirtyFlags = synchronized(this) { dirtyFlags.apply { dirtyFlags = 0 } }
        var introTitle: String? = null
        var introText: String? = null
        var fontColor: String? = null
        var name: String? = null
        var introTitleIsEmpty = false
        var introTextIsEmpty = false
        // Any of the three bits, for example 0x2 after setModel, re-reads the form; with no model
        // or no value every text stays null.
        if ((dirtyFlags and 0x7L) != 0L) {
            val filteredResults = viewModel?.filteredResults
            // Ties the LiveData to local field id 0, so its changes come back through
            // onFieldChange and set bit 0x1.
            updateLiveDataRegistration(0, filteredResults)
            val filteredResultsGetValue = filteredResults?.value as Form?
            if (filteredResultsGetValue != null) {
                introTitle = filteredResultsGetValue.introTitle
                fontColor = filteredResultsGetValue.fontColor
                name = filteredResultsGetValue.name
                introText = filteredResultsGetValue.introDescription
            }
            // A null title gives false; only an empty string gives true.
            introTitleIsEmpty = introTitle?.isEmpty() ?: false
            introTextIsEmpty = introText?.isEmpty() ?: false
        }
        if ((dirtyFlags and 0x7L) != 0L) {
            i0_2.i(introTextView, introTextIsEmpty)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(introTextView, introText)
            i0_2.i(introTitleView, introTitleIsEmpty)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(introTitleView, introTitle)
            // fontColor must be a string that Color.parseColor accepts, such as #RRGGBB; null or
            // empty leaves the current color.
            if (!fontColor.isNullOrEmpty()) {
                introTitleView.setTextColor(Color.parseColor(fontColor))
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(formNameView, name)
        }
    }

    override fun hasPendingBindings() = synchronized(this) { dirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces all pending bits with 0x4, which still falls inside the 0x7 mask.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean = when (localFieldId) {
        0 -> onFieldChange(value as LiveData<*>?, fieldId)
        else -> false
    }

    override fun setModel(model: FormsViewModel?) {
        viewModel = model
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        requestRebind()
    }

    // The model is set through its own setter; none is set by id.
    override fun setVariable(variableId: Int, variable: Any?) = false

    private fun onFieldChange(results: LiveData<*>?, fieldId: Int) = when (fieldId) {
        0 -> synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
            true
        }
        else -> false
    }

    companion object {
        /**
         * Maps view ids to slots in the ten-entry bindings array that mapBindings fills, matching
         * the indices cast in the constructor.
         */
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.sv_forms_fragment, 0x4)
            put(R.id.cl_forms_fragment_container, 0x5)
            put(R.id.appBarLayout, 0x6)
            put(R.id.collapsingToolbarLayout, 0x7)
            put(R.id.cl_forms_status_message_fragment, 0x8)
            put(R.id.b_forms_status_message, 0x9)
        }
    }

    constructor(view: View) : this(
        view,
        mapBindings(null, view, 0xA, null, sViewsWithIds)
    )

    init {
        // These views are not bound, their types are still checked
        bindings[7] as ConstraintLayout
        bindings[4] as NestedScrollView
        // The bound views have their layout tags cleared, and the root is tagged with this binding
        // so it can be looked up from the view.
        formsCoordinator.setTag(null)
        introTextView.setTag(null)
        introTitleView.setTag(null)
        formNameView.setTag(null)
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
