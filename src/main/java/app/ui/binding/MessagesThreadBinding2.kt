/*
 * Data binding for the messages thread screen that tracks pending changes in a bit mask. The count
 * setters, the view model's live data and invalidateAll set bits and request a rebind.
 * executeBindings then takes and clears the mask and redoes only the view updates those bits
 * select. Thread state and recipient visibility come from view model live data that is
 * re-registered during those passes.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.branelor.chat.ui.header.ChatHeaderTextView
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.chat.ui.senderbox.SenderCenterBox
import com.branelor.palmsc.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.chip.ChipGroup
import app.progress.BindingClickListener
import app.settings.callback.OptionClickListener

class MessagesThreadBinding2 private constructor(view: View, bindings: Array<Any?>) :
    MessagesThreadBinding(
        null, view, bindings[8] as ChipGroup,
        bindings[15] as SenderCenterBox,
        bindings[2] as ChatHeaderTextView,
        bindings[6] as ImageView,
        bindings[3] as ConstraintLayout,
        bindings[9] as AppCompatTextView,
        bindings[14] as RecyclerView,
        bindings[13] as RecyclerView,
        bindings[12] as SearchView,
        bindings[1] as Toolbar,
        bindings[5] as TextView
    ), OptionClickListener {
    /**
     * Bits: 1 thread live data, 2 showRecipients, 4 flaggedCount, 8 unreadCount, 32 full refresh.
     * It starts with all bits set, and every access here is under synchronized(this).
     */
    @JvmField
    var mDirtyFlags = -1L

    /**
     * Built with this binding as its OptionClickListener and attached to the toolbar navigation on
     * a full refresh.
     */
    @JvmField
    val mCallback: BindingClickListener

    constructor(view: View) : this(view, bindings(view))

    /**
     * Slots 0 to 3 are absent from sViewsWithIds, so mapBindings found them by their binding tags,
     * which are cleared below once mapped.
     */
    init {
        // Views that are only bound by id are still type-checked.
        bindings[4] as AppBarLayout?
        bindings[11] as Barrier?
        bindings[7] as AppCompatTextView?
        bindings[10] as Barrier?
        headerText.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(
            null
        )
        rootLayout.setTag(null)
        toolbar.setTag(null)
        view.setTag(R.id.dataBinding, this)
        mCallback = BindingClickListener(1, 4, this)
        // Swaps the all-ones start mask for the full-refresh bit 32 and schedules the first pass.
        invalidateAll()
    }

    /**
     * Marks bit 8 so the header text appearance is recomputed, notifies property id 38 and
     * schedules a rebind.
     */
    override fun setUnreadCount(unreadCount: Int?) {
        this.unreadCount = unreadCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(38)
        requestRebind()
    }

    /**
     * Same steps with bit 4 and property id 39.
     */
    override fun setFlaggedCount(flaggedCount: Int?) {
        this.flaggedCount = flaggedCount
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(39)
        requestRebind()
    }

    /**
     * Field 0 of the showRecipients live data (slot 1) marks bit 2; any other field id is reported
     * as unhandled.
     */
    fun onChangeViewModelFlag(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 2L
            }
            return true
        }
        return false
    }

    /**
     * Posts a fresh Any() to navigationEvent. The flag is ignored, and nothing happens without a
     * view model.
     */
    override fun onOptionClick(flag: Int) {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.navigationEvent.setValue(Any())
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        // Taking and clearing the mask together means changes that arrive mid-pass set bits for
        // the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags
            this.mDirtyFlags = 0L
        }
        val flaggedCount = flaggedCount
        val unreadCount = unreadCount
        val messagesThreadViewModel = viewModel
        var textAppearance = 0
        var isSelf: Boolean? = null
        var threadUI: ThreadUI? = null
        val isGroupChat: Boolean
        if ((dirtyFlags and 0x3FL) != 0L) {
            val threadFlags = dirtyFlags and 0x3DL
            if (threadFlags != 0L) {
                // Any bit in 0x3D re-reads threadState and re-registers it as slot 0; a null view
                // model or value counts as not a group chat.
                val ld = messagesThreadViewModel?.threadState
                updateLiveDataRegistration(0, ld)
                threadUI = ld?.value as ThreadUI?
                isGroupChat = threadUI?.isGroupChat ?: false
                if (threadFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (isGroupChat) 128L else 64L
                }
            } else {
                isGroupChat = false
                threadUI = null
            }
            // Mask 0x32 (bits 2, 16 and 32) guards both reading showRecipients here and applying
            // visibility below, so a null isSelf left by a skipped read is never applied.
            if ((dirtyFlags and 0x32L) != 0L) {
                val liveData = messagesThreadViewModel?.showRecipients
                updateLiveDataRegistration(1, liveData)
                if (liveData != null) {
                    isSelf = liveData.value as Boolean?
                }
            }
        } else {
            isGroupChat = false
            isSelf = null
        }
        val appearanceFlags = dirtyFlags and 0x3DL
        if (appearanceFlags != 0L) {
            // safeUnbox gives 0 for a null count. Example: setting unreadCount marks bit 8, so
            // 0x3D matches, threadState is re-read and a group thread uses unreadCount. 0x31 and
            // 0x32 miss, so threadUI and visibility are left untouched.
            textAppearance = ViewDataBinding.safeUnbox(if (isGroupChat) unreadCount else flaggedCount)
        }
        if ((dirtyFlags and 0x31L) != 0L) {
            headerText.threadUI = threadUI
        }
        // setTextAppearance(int) exists only from API 23, so older devices skip this step.
        if (appearanceFlags != 0L && ViewDataBinding.getBuildSdkInt() >= 23) {
            headerText.setTextAppearance(textAppearance)
        }
        if ((dirtyFlags and 0x32L) != 0L) {
            com.launchdarkly.sdk.android.ViewBindings.setVisible(rootLayout, isSelf)
        }
        // Only a full refresh (bit 32) attaches the navigation click listener.
        if ((dirtyFlags and 0x20L) != 0L) {
            toolbar.setNavigationOnClickListener(mCallback)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * No variable id is accepted here; values arrive through the typed setters.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 is threadState, which marks
     * bit 1, and 1 is showRecipients.
     */
    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeViewModelFlag(fieldId)
        }
        return false
    }

    companion object {
        /**
         * Maps the untagged view ids to their slots in the 16-slot array that mapBindings fills.
         */
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(
                R.id.appBarLayout,
                4
            )
            sViewsWithIds.put(
                R.id.translationAtribution,
                5
            )
            sViewsWithIds.put(
                R.id.ivGoogleAttribution,
                6
            )
            sViewsWithIds.put(
                R.id.toLabel,
                7
            )
            sViewsWithIds.put(
                R.id.chipGroup,
                8
            )
            sViewsWithIds.put(
                R.id.recipientSearchEditText,
                9
            )
            sViewsWithIds.put(
                R.id.topBarrier,
                10
            )
            sViewsWithIds.put(
                R.id.bottomBarrier,
                11
            )
            sViewsWithIds.put(
                R.id.search_view_contacts,
                12
            )
            sViewsWithIds.put(
                R.id.rvRecipient,
                13
            )
            sViewsWithIds.put(
                R.id.rvMessages,
                14
            )
            sViewsWithIds.put(
                R.id.container_form,
                15
            )
        }

        private fun bindings(view: View): Array<Any?> {
            return ViewDataBinding.mapBindings(null, 
                view,
                16,
                null,
                sViewsWithIds
            )
        }
    }
}
