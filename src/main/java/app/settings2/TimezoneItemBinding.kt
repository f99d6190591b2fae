/*
 * Binds one time zone row to a checkable text view and toggles that zone on click. The row is
 * checked when the zone is in the view model's timezones list. Setters and LiveData changes set
 * bits in dirtyFlags and request a rebind, and executeBindings then updates only the parts those
 * bits touch.
 */
package app.settings2

import android.view.View
import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.databinding.adapters.TextViewBindingAdapter.setText
import app.callback.OnClickListener
import app.progress.BindingClickListener
import app.timezone.TimeZoneUI
import com.branelor.palmsc.R

class TimezoneItemBinding(rootView: View) :
    BaseTimezoneItemBinding(
        null,
        rootView,
        ViewDataBinding.mapBindings(null, rootView, 1, null, null)[0] as AppCompatCheckedTextView
    ),
    OnClickListener {

    /**
     * Bit 1 marks a timezones change and bit 8 a full rebind; init's invalidateAll replaces the
     * all-ones start value with 8.
     */
    var dirtyFlags = -1L

    val clickListener: BindingClickListener

    init {
        checkedTextView.tag = null
        rootView.setTag(R.id.dataBinding, this)
        clickListener = BindingClickListener(1, 13, this)
        invalidateAll()
    }

    override fun setItem(item: TimeZoneUI?) {
        mItem = item
        synchronized(this) {
            // Bit 2 is the item.
            dirtyFlags = dirtyFlags or 2L
        }
        requestRebind()
    }

    override fun setViewModel(viewModel: com.branelor.media.settings.ui.TimezoneListViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            // Bit 4 is the view model.
            dirtyFlags = dirtyFlags or 4L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        if (localFieldId != 0) {
            return false
        }
        // Only local field 0 is handled, which is the timezones LiveData registered in
        // executeBindings; other ids report no change.
        return onFieldChangeViewModelTimezones(`object` as LiveData<*>?, fieldId)
    }

    override fun onClick(@Suppress("UNUSED_PARAMETER") viewId: Int) {
        val item = item
        val sharedViewModel = viewModel
        if (sharedViewModel != null) {
            val selectedItem = item!!
            @Suppress("UNCHECKED_CAST")
            val mutableList = sharedViewModel.timezones.value as MutableList<TimeZoneUI>?
            if (mutableList != null) {
                // Selection is single: clicking an unselected zone replaces the list with it, and
                // clicking the selected one empties it. For example, [A] then B gives [B], and B
                // again gives [].
                if (!mutableList.contains(selectedItem)) {
                    mutableList.clear()
                    mutableList.add(selectedItem)
                } else if (mutableList.contains(selectedItem)) {
                    mutableList.remove(selectedItem)
                }
                // The list is changed in place, so the value is set again to make observers see
                // the change.
                sharedViewModel.mutableTimezones.value = mutableList as ArrayList<TimeZoneUI>
            }
        }
    }

    private fun onFieldChangeViewModelTimezones(
        @Suppress("UNUSED_PARAMETER") timezones: LiveData<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        // Copying and clearing under the lock lets changes made during binding set bits for the
        // next pass.
        val bindingDirtyFlags = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val timeZoneUI = item
        val sharedViewModel = viewModel
        val checkedFlags = bindingDirtyFlags and 0xfL
        var isChecked = false
        var timezones: List<TimeZoneUI>? = null
        var name: String? = null
        // Mask 0xf (any bit) recomputes the check state, and 0xa (bits 2 and 8) recomputes the
        // name. For example, a timezones change alone gives 1, so the check mark updates but the
        // text is kept.
        if (checkedFlags != 0L) {
            name = if (bindingDirtyFlags and 0xaL != 0L && timeZoneUI != null) timeZoneUI.name else null
            val viewModelTimezones = sharedViewModel?.timezones
            // Registering on every pass follows a replaced view model, observing its timezones
            // LiveData under local field 0.
            updateLiveDataRegistration(0, viewModelTimezones)
            if (viewModelTimezones != null) {
                timezones = viewModelTimezones.value
            }
            if (timezones != null) {
                isChecked = timezones.contains(timeZoneUI)
            }
        }
        if (checkedFlags != 0L) {
            checkedTextView.isChecked = isChecked
        }
        // The click listener is attached only on a full rebind (bit 8), since it is a fixed val.
        if (bindingDirtyFlags and 8L != 0L) {
            checkedTextView.setOnClickListener(clickListener)
        }
        if (bindingDirtyFlags and 0xaL != 0L) {
            setText(checkedTextView, name)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }
}
