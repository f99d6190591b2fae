/*
 * Binds one document row, driving the action button, file-type icon, name and size texts and a
 * child indicator from the document and view model. Setters and invalidateAll record dirty bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose inputs changed. Bit 0x2 marks a new view model and 0x4 a full
 * rebind; masks 0x5 and 0x7 select the document work and all work. Bits 0x8 and 0x10 are added
 * only inside executeBindings, to record whether the document is a child file.
 */
package app.documents.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.documents.binding2.DocumentIcons
import com.branelor.materials.documents.ui.DocumentsListViewModel
import com.branelor.palmsc.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.launchdarkly.sdk.android.ViewBindings
import attachment.AttachmentType
import java.util.Locale

/**
 * The casts fix which index of the mapped view array fills each role, and they throw
 * ClassCastException if a view in the layout has another type.
 */
public class DocumentItemBinding private constructor(view: View, os: Array<Any?>) : DocumentItemBaseBinding(
    null, view, os[3] as MaterialButton,
    os[2] as AppCompatImageView,
    os[4] as MaterialTextView,
    os[5] as MaterialTextView,
    os[1] as View
) {
    /**
     * Starts at -1, with every bit set, but the init block's invalidateAll replaces it with 0x4.
     */
    var mDirtyFlags: Long = -1

    /**
     * Clears the tags of the bound views, tags the root view with this binding, then schedules the
     * first full bind.
     */
    init {
        actionButton.setTag(null)
        fileTypeIcon.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        fileSizeText.setTag(null)
        fileNameText.setTag(null)
        childIndicator.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Maps six views from the inflated layout.
     */
    public constructor(view: View) : this(view, mapBindings(null, view, 6, null, null))
    public override fun invalidateAll() {
        synchronized(this)
        {
            // Assigns rather than ORs, so earlier bits are dropped; 0x4 alone satisfies both the
            // 0x5 and 0x7 masks.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this)
        {
            return mDirtyFlags != 0L
        }

    }

    public override fun onFieldChange(localFieldId: Int, sender: Any?, fieldId: Int): Boolean {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false
    }

    public override fun setViewModel(viewModel: DocumentsListViewModel?) {

        this.viewModel = viewModel
        synchronized(this)
        {
            // ORs the bit in, so a pending document change or full rebind is kept.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(46)
        requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags
            // Clearing under the lock means a setter called during binding leaves fresh bits for
            // the next pass.
            mDirtyFlags = 0
        }
        val document = this.document
        var isChildFile = false
        var extension: String? = null
        val viewModel = this.viewModel
        var showIcon = false
        var fileExtensionFromAttachmentByAttachedLink = false
        var documentName: String? = null
        var documentFileSize: String? = null
        var showParentFolder = false
        if ((dirtyFlags and 0x7L) != 0L) {
            if ((dirtyFlags and 0x5L) != 0L) {
                if (document != null) {
                    documentName = document.name
                    isChildFile = document.childFile
                    documentFileSize = document.fileSize
                }
                // 0x10 marks a child file, 0x8 any other file
                dirtyFlags = if (isChildFile) {
                    dirtyFlags or 0x10L
                } else {
                    dirtyFlags or 0x8L
                }
            }
            if (document != null) {
                extension = document.fileExtension
            }
            // With a null view model showIcon stays false, and the action button hides.
            if (viewModel != null) {
                // A null document or extension leaves the action button visible. The
                // action button hides for extensions containing "htm", e.g. "HTML" lowercased.
                showIcon = extension?.lowercase(Locale.getDefault())?.contains("htm", false) != true
            }
            if ((dirtyFlags and 0x5L) != 0L) {
                val attachmentType = AttachmentType.LINK
                // True, so the size text shows, only when the extension neither matches the LINK
                // type nor appears in its extension list.
                fileExtensionFromAttachmentByAttachedLink =
                    !((extension != null && attachmentType.matches(extension)) || extension in attachmentType.extensions)
            }
        }
        // 0x10 is set only in this pass and only for a child file, so parentFolder is read only
        // then.
        val isParentFolder = if ((dirtyFlags and 0x10L) != 0L && document != null) document.parentFolder else false
        // Example: under flags 0x4, childFile true and parentFolder true give 0x14 and a visible
        // indicator; childFile false gives 0x8 and hides it.
        if ((dirtyFlags and 0x5L) != 0L && isChildFile) {
            showParentFolder = isParentFolder
        }
        // The action button depends on both the document and the view model, so any of the three
        // bits refreshes it; the remaining views follow the document alone.
        if ((dirtyFlags and 0x7L) != 0L) {
            ViewBindings.setVisible(this.actionButton, showIcon)
        }
        if ((dirtyFlags and 0x5L) != 0L) {
            DocumentIcons.setFileIcon(this.fileTypeIcon, extension)
            ViewBindings.setVisible(this.fileSizeText, fileExtensionFromAttachmentByAttachedLink)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeText, documentFileSize)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameText, documentName)
            ViewBindings.setVisible(this.childIndicator, showParentFolder)
        }
    }
}
