/*
 * Data binding for one recipient row: it shows the recipient's avatar, name and role text, and
 * swaps two images according to the recipient's observable isSelected flag. A change bit mask,
 * taken and cleared under synchronized(this) in executeBindings, limits each pass to the affected
 * views. Row clicks go to mCallback, built with this binding as its OptionClickListener.
 * onOptionClick adds the recipient to the view model's attachment list and launches thread
 * creation.
 */
package app.ui.binding

import androidx.lifecycle.viewModelScope

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.chat.actions.CreateThreadCoroutine
import com.launchdarkly.sdk.android.ViewBindings
import kotlinx.coroutines.launch
import chatactions.SetDefaultSchoolAction
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.palmsc.R
import app.progress.BindingClickListener
import app.settings.callback.OptionClickListener

class RecipientItemBinding private constructor(view: View, bindings: Array<Any?>) :
    MessageThreadBinding
        (
        null,
        view,
        bindings[1] as ImageView,
        bindings[2] as ImageView,
        bindings[5] as TextView,
        bindings[3] as TextView,
    ), OptionClickListener {
    // Bits: 1 isSelected changed, 8 full refresh. invalidateAll in init replaces the all-ones
    // start value with 8.
    @JvmField
    var mDirtyFlags = -1L

    @JvmField
    val rootLayout: ConstraintLayout

    @JvmField
    val mCallback: BindingClickListener

    constructor(view: View) : this(view, bindings(view))

    // Slots 0 to 3 are absent from sViewsWithIds, so mapBindings found them by binding tags, which
    // are cleared once mapped.
    init {
        // The barrier is only bound by id but is still type-checked.
        bindings[4] as Barrier?
        primaryImage.setTag(null)
        secondaryImage.setTag(null)
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.setTag(null)
        secondaryText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback = BindingClickListener(1, 4, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            // Slot 0 is the recipient's isSelected; its change marks bit 1 so only the image
            // visibility is redone.
            0 -> if (fieldId == 0) {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
                return true
            }
        }
        return false
    }

    // Requires recipient to be non-null whenever a view model exists. When the list size equals
    // maxParticipants, only MAX_REACHED is sent. Otherwise the recipient is added once, the list
    // is reassigned and thread creation runs with all its user ids. Example: with max 3 and 2
    // chosen, the launch gets 3 ids; with 3 chosen, no recipient is added.
    override fun onOptionClick(flag: Int) {
        val model = recipient
        val viewModel = viewModel
        if (viewModel != null) {
            val selctedUser = model!!
            val recipients = viewModel.attachmentsState
            if (recipients.value.size == viewModel.maxParticipants.value) {
                viewModel.onAction(SetDefaultSchoolAction.MAX_REACHED)
            } else {
                val newRecipients: MutableList<RecipientUI> = mutableListOf()
                newRecipients.addAll(recipients.value)
                if (!newRecipients.contains(selctedUser)) {
                    // Setting isSelected fires the observer this row registered in
                    // executeBindings, which marks bit 1 and swaps the images.
                    selctedUser.isSelected.set(true)
                    newRecipients.add(selctedUser)
                }
                recipients.value = newRecipients
                val userIds = recipients.value.map {
                    it.userId
                }

                // viewModelScope ties the launch to the view model's lifetime, not to this row's.
                viewModel.viewModelScope.launch {
                    CreateThreadCoroutine(viewModel, userIds).invoke()
                }
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }

        val model = recipient
        // 0xB covers bits 1, 2 and 8. The 0xA check excludes bit 1, so an isSelected change alone
        // does not re-read the display fields.
        val selectedFlags = dirtyFlags and 0xBL
        var isSelected: ObservableBoolean? = null
        var imageUrl: String? = null
        var fullName: String? = null
        var backgroundColor = 0
        var fontColor = 0
        var firstName: String? = null
        var isSelectedValue = false

        if (selectedFlags != 0L) {

            if ((dirtyFlags and 0xAL) != 0L && model != null) {
                fontColor = model.placeHolderFontColor
                imageUrl = model.avatarUrl
                fullName = model.fullName
                backgroundColor = model.placeHolderBackgroundColor
                firstName = model.firstName
            }

            if (model != null) {

                isSelected = model.isSelected
            }

            // Re-registered on each such pass so the row follows the current recipient's flag; a
            // null recipient registers null.
            updateRegistration(0, isSelected)

            if (isSelected != null) {
                isSelectedValue = isSelected.get()
            }
        }

        if ((dirtyFlags and 0xAL) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                primaryImage.contentDescription = firstName
                secondaryText.contentDescription = fullName
            }

            ViewBindings.setAvatar(
                primaryImage,
                imageUrl,
                fullName,
                null,
                backgroundColor,
                fontColor,
            )
            androidx.databinding.adapters.TextViewBindingAdapter.setText(
                secondaryText,
                fullName,
            )
        }
        if (selectedFlags != 0L) {
            // Exactly one image shows: primaryImage while unselected, secondaryImage while
            // selected.
            ViewBindings.setVisible(primaryImage, !isSelectedValue)
            ViewBindings.setVisible(secondaryImage, isSelectedValue)
        }
        // Only a full refresh (bit 8) attaches the row click listener.
        if ((dirtyFlags and 0x8L) != 0L) {
            rootLayout.setOnClickListener(mCallback)
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(
                R.id.barrier,
                4
            )
            sViewsWithIds.put(
                R.id.tv_participant_role,
                5
            )
        }

        /**
         * Six slots: 0 to 3 are found by tag, and 4 and 5 through the ids above.
         */
        private fun bindings(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(null, 
                view,
                6,
                null,
                sViewsWithIds
            )
        }
    }
}
