/*
 * Binds a document's detail state to a screen: the toolbar title, name, size, date added, owner
 * avatar, name and email, shared groups and an uploaded-by label. Changes are kept as bits in
 * pendingFlags: invalidateAll sets 0x08, and a change of the observed documentDetailState LiveData
 * sets 0x01 through onFieldChange. executeBindings reads and clears those bits under a lock, then
 * pushes values into the views. Each pass that reads the LiveData registers it again at field
 * index 0, so its later changes come back as onFieldChange(0, ...).
 */
package app.documents.binding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.prefs.orFalse
import app.ui.setTextOrGone
import com.branelor.materials.documents.ui.models.DocumentDetail
import com.branelor.materials.documents.ui.models.Owner
import com.branelor.palmsc.R
import com.launchdarkly.sdk.android.ViewBindings

/**
 * Slots 1 to 12 of the mapped array become the base class's view fields. Slot 0 is the root
 * CoordinatorLayout, which init handles, and slots 0x0d to 0x14 hold views that are found by id
 * and not passed on.
 */
class DocumentDetailBinding private constructor(
  rootView: View,
  bindingComponents: Array<Any?>
) : DocumentDetailBindingBase(
  null,
  rootView,
  bindingComponents[0x0c] as com.google.android.material.textview.MaterialTextView,
  bindingComponents[0x04] as androidx.appcompat.widget.AppCompatImageView,
  bindingComponents[0x08] as androidx.appcompat.widget.AppCompatImageView,
  bindingComponents[0x0a] as com.google.android.material.textview.MaterialTextView,
  bindingComponents[0x03] as com.google.android.material.textview.MaterialTextView,
  bindingComponents[0x07] as com.google.android.material.textview.MaterialTextView,
  bindingComponents[0x02] as com.google.android.material.textview.MaterialTextView,
  bindingComponents[0x0b] as com.google.android.material.textview.MaterialTextView,
  bindingComponents[0x01] as com.google.android.material.appbar.MaterialToolbar,
  bindingComponents[0x06] as com.google.android.material.textview.MaterialTextView,
  bindingComponents[0x05] as com.google.android.material.textview.MaterialTextView,
  bindingComponents[0x09] as com.google.android.material.textview.MaterialTextView
) {

    companion object {
        @JvmField
        val viewIdMap = SparseIntArray().apply {
            put(R.id.appBarLayout, 0x0d)
            put(R.id.cl_staff_container, 0x0e)
            put(R.id.label_name_tv, 0x0f)
            put(R.id.label_date_added_tv, 0x10)
            put(R.id.label_scheduled_tv, 0x11)
            put(R.id.scheduled_tv, 0x12)
            put(R.id.label_closed_tv, 0x13)
            put(R.id.closed_tv, 0x14)
        }
    }
  
  constructor(rootView: View) : this(
    rootView,
    mapBindings(null, rootView, 0x15, null, viewIdMap)
  )

    @JvmField
    var pendingFlags: Long = -1L

    /**
     * Clears each bound view's tag and stores this binding on the root under R.id.dataBinding. It
     * then calls invalidateAll so that the first executeBindings pass fills every view.
     */
    init {
        this.dateAddedTv.tag = null
        this.ownerAvatarIv.tag = null
        this.groupsIv.tag = null
        this.sizeLabelTv.tag = null
        this.uploadedByTv.tag = null
        this.groupsLabelTv.tag = null
        (bindingComponents[0] as androidx.coordinatorlayout.widget.CoordinatorLayout).tag = null
        this.nameTv.tag = null
        this.sizeTv.tag = null
        this.toolbar.tag = null
        this.ownerEmailTv.tag = null
        this.ownerNameTv.tag = null
        this.groupsTv.tag = null
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        // Reads under the same lock that executeBindings and the change handlers write with, so a
        // bit set on another thread is seen here.
        synchronized(this) {
            if (pendingFlags != 0L) return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them. 0x08 alone is enough because both masks
            // tested in executeBindings (0x0d and 0x0a) include it.
            pendingFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only field index 0, the documentDetailState LiveData registered in executeBindings, is
     * handled. Any other index reports no change.
     */
    override fun onFieldChange(fieldIndex: Int, observable: Any?, bitMask: Int): Boolean =
        when (fieldIndex) {
            0 -> {
                onChangeDocumentDetailState(observable as LiveData<*>?, bitMask)
            }
            else -> false
        }

    private fun onChangeDocumentDetailState(holder: LiveData<*>?, bitMask: Int): Boolean {
        // A nonzero bitMask names a single property change, which is ignored. Only a whole-value
        // change (bitMask 0) marks bit 0x01 and returns true, which makes the data binding
        // framework schedule a rebind.
        if (bitMask != 0) return false
        synchronized(this) {
            pendingFlags = pendingFlags or 0x01L
        }
        return true
    }

    override fun executeBindings() {
        var flags: Long
        // Snapshots and resets the flags inside one lock, so a change that arrives during the pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            flags = pendingFlags
            pendingFlags = 0
        }
        val holder = this.viewModel
        // 0x0d combines the LiveData-change bit 0x01, bit 0x04 and the invalidateAll bit 0x08. If
        // any of them is set, every state-driven view is recomputed and rebound.
        val isLink = flags and 0x0dL
        var detailState: DocumentDetail? = null
        var owner: Owner? = null
        var size: String? = null
        var createdAt: String? = null
        var isFolder = false
        var name: String? = null
        var groups: String? = null
        var ownerName: String? = null
        var ownerEmail: String? = null
        var ownerAvatar: String? = null
        var sizeLabel: String? = null
        var titleText: String? = null
        var groupsVisible = false
        var nameVisible = false
        var emailVisible = false
        var nameAndEmailVisible = false
        if (isLink != 0L) {
            // A null viewModel or a null LiveData value leaves every local at its default, so
            // isFolder stays false and the file strings are chosen.
            val liveData = holder?.documentDetailState
            updateLiveDataRegistration(0, liveData)
            detailState = liveData?.value as DocumentDetail?
            if (detailState != null) {
                owner = detailState.owner
                size = detailState.size
                createdAt = detailState.createdAt
                isFolder = detailState.isFolder
                name = detailState.name
                groups = detailState.sharedWith
            }
            if (isLink != 0L) {
                flags = if (isFolder) flags or 0x20L or 0x80L else flags or 0x10L or 0x40L
            }
            if (owner != null) {
                ownerName = owner.name
                ownerAvatar = owner.avatarUrl
                ownerEmail = owner.email
            }
            // isFolder selects between the folder and file strings, for both the size label and
            // the toolbar title.
            sizeLabel = sizeLabelTv.resources.getString(
                if (isFolder) R.string.folder_size else R.string.file_size
            )
            titleText = toolbar.resources.getString(
                if (isFolder) R.string.folder_title else R.string.file_title
            )
            // A null string counts as non-empty, so a null groups, owner name or email still
            // yields a visible flag; only an empty string hides. Example: groups "" gives
            // groupsVisible false, while groups null gives true.
            val isGroupsEmpty =
                if (groups != null) groups.isEmpty() else false
            val isNameEmpty = if (ownerName != null) ownerName.isEmpty() else false
            groupsVisible = !isGroupsEmpty
            val emailEmpty = if (ownerEmail != null) ownerEmail.isEmpty() else false
            nameVisible = !isNameEmpty
            emailVisible = !emailEmpty
            // The avatar is shown only when both the name and email flags are true. An empty email
            // alone hides it.
            nameAndEmailVisible = nameVisible and emailVisible
        }
        if (isLink != 0L) {
            setTextOrGone(dateAddedTv, createdAt)
            ViewBindings.setVisible(ownerAvatarIv, nameAndEmailVisible)
            ViewBindings.setAvatar(
                ownerAvatarIv,
                ownerAvatar,
                ownerName,
                null,
                null,
                null
            )
            ViewBindings.setVisible(groupsIv, groupsVisible)
            setTextOrGone(sizeLabelTv, sizeLabel)
            val mimeType = detailState?.mimeType
            // Runs after setTextOrGone so that the mimeType decides the final visibility. A "link"
            // document hides the size label, and any other or null mimeType shows it.
            sizeLabelTv?.visibility = if (mimeType == "link") View.GONE else View.VISIBLE
            ViewBindings.setVisible(groupsLabelTv, groupsVisible)
            setTextOrGone(nameTv, name)
            setTextOrGone(sizeTv, size)
            // The size value follows the same rule. A null detailState or mimeType falls back to
            // VISIBLE.
            val sizeVisible = detailState?.mimeType?.let {
                if (it == "link") View.GONE else View.VISIBLE
            } ?: View.VISIBLE
            sizeTv?.visibility = sizeVisible
            toolbar.title = titleText
            // On each owner and groups view, visibility is set first and setTextOrGone runs last.
            ViewBindings.setVisible(ownerEmailTv, emailVisible)
            setTextOrGone(ownerEmailTv, ownerEmail)
            ViewBindings.setVisible(ownerNameTv, nameVisible)
            setTextOrGone(ownerNameTv, ownerName)
            ViewBindings.setVisible(groupsTv, groupsVisible)
            setTextOrGone(groupsTv, groups)
        }
        // 0x0a is bits 0x02 and 0x08, so this label is set on invalidateAll and on bit 0x02, not
        // on LiveData changes.
        if ((flags and 0x0aL) != 0L) {
            val uploadedByView = uploadedByTv
            if (uploadedByView != null) {
                val textValue =
                    if ((null as Boolean?).orFalse()) {
                        uploadedByView.context?.getString(R.string.uploaded_by)
                    } else if ("" == "forms") {
                        uploadedByView.context?.getString(R.string.created_by)
                    } else {
                        uploadedByView.context?.getString(R.string.uploaded_by)
                    }
                uploadedByView.text = textValue
            }
        }
    }
}
