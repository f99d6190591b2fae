/*
 * Binds a participant's avatar, a sender label taken from its participant type, and a sent or seen
 * icon onto thread detail views. Each setter stores its value, ORs in one dirty bit and requests a
 * rebind. executeBindings takes and clears the bits under the lock, then refreshes only the groups
 * whose mask they hit: 9 for the avatar, 10 for the icon and 13 for the label. Bit 8 is in every
 * mask, so invalidateAll refreshes all three.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.appcompat.content.res.AppCompatResources
import chat.Participant
import com.branelor.chat.ui.MessagesThreadDetailsViewModel
import com.branelor.palmsc.R

class MessageStatusBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : ThreadDetailsBinding(
    null,
    root,
    bindings[1] as ImageView,
    bindings[2] as ImageView,
    bindings[3] as TextView,
    bindings[5] as TextView,
) {

    // Dirty bits: 1 participant data, 2 initial, 4 thread view model, 8 everything
    var mDirtyFlags = -1L

    /**
     * Maps six view slots from the root, and sViewsWithIds puts the barrier in slot 4 and
     * tv_teacher in slot 5.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds))

    init {
        avatarImage.tag = null
        flagIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        senderName.tag = null
        // Tagging the root with this binding lets it be found again from the view.
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int) = false

    override fun executeBindings() {
        var dirtyFlagsLocal: Long
        // Flags are read and cleared together under the lock so a setter running during executeBindings() marks
        // its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        val participantData = mItemViewModel
        val initial = mStateFlag
        val threadViewModel = mThreadViewModel

        var firstName: String? = null
        var avatarUrl: String? = null
        var participantType: String? = null
        var messageStatus = false
        var txtColor: Drawable? = null

        // Mask 9 is bit 1 or 8, so a new participant or a full invalidation rereads the name and
        // avatar.
        if ((dirtyFlagsLocal and 9L) != 0L) {
            if (participantData != null) {
                firstName = participantData.firstName
                avatarUrl = participantData.avatarUrl
            }
        }
        // Mask 10 is bit 2 or 8. A null flag unboxes to false and shows the sent checkmark, while
        // true shows the seen one.
        if ((dirtyFlagsLocal and 10L) != 0L) {
            messageStatus = ViewDataBinding.safeUnbox(initial)
            if ((dirtyFlagsLocal and 10L) != 0L) {
                dirtyFlagsLocal = dirtyFlagsLocal or if (messageStatus) 32L else 16L
            }
            val colorDrawable: Int = if (messageStatus)
                R.drawable.ic_seen_checkmark
            else
                R.drawable.ic_sent_checkmark
            txtColor = AppCompatResources.getDrawable(flagIcon.context, colorDrawable)
        }
        var participantTypeToStringRes = 0
        // Mask 13 is bit 1, 4 or 8. When a view model is set, the participant type must be
        // non-null, or the !! below throws.
        if ((dirtyFlagsLocal and 13L) != 0L) {
            if (participantData != null) {
                participantType = participantData.participantType
            }
            if (threadViewModel != null) {
                participantTypeToStringRes =
                    threadViewModel.messageThreadMapper.participantTypeToStringRes(participantType!!)
            }
        }

        // For example, after setParticipant alone the flags are 1, which hits masks 9 and 13 but
        // not 10, so the avatar and label update and the icon keeps its drawable.
        if ((dirtyFlagsLocal and 9L) != 0L) {
            com.launchdarkly.sdk.android.ViewBindings.setAvatar(avatarImage, avatarUrl, firstName, null, null, null)
        }
        if ((dirtyFlagsLocal and 10L) != 0L) {
            this.flagIcon.background = txtColor
        }
        if ((dirtyFlagsLocal and 13L) != 0L) {
            senderName.setText(participantTypeToStringRes)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) { mDirtyFlags = 8L }
        requestRebind()
    }

    /**
     * Marks only bit 2 so the next executeBindings() refreshes just the status icon.
     */
    override fun setStateFlag(initial: Boolean?) {
        mStateFlag = initial
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(17)
        requestRebind()
    }

    /**
     * Marks bit 1 so the next executeBindings() shows the new participant.
     */
    override fun setParticipant(participant: Participant?) {
        mItemViewModel = participant
        synchronized(this) { mDirtyFlags = mDirtyFlags or 1L }
        requestRebind()
    }

    /**
     * Marks bit 4 so the next executeBindings() reads the new thread view model.
     */
    override fun setViewModel(viewModel: MessagesThreadDetailsViewModel?) {
        mThreadViewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 4L }
        requestRebind()
    }

    /**
     * Returns false for every id, so values reach this binding only through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?) = false

    companion object {
        val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.barrier, 4)
            put(R.id.tv_teacher, 5)
        }
    }
}
