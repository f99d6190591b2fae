/*
 * Concrete binding for an attachments list row that writes the attachment field into the row's
 * views. invalidateAll sets a bit in dirtyFlags and asks for a rebind. executeBindings then takes
 * and clears the bits under the lock, and sets the file name, icon, download button visibility and
 * thumbnail visibility. Nothing is observed and setVariable accepts nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.attachments.dialog.AttachmentDefaults;

import attachment.AttachmentUI;

import com.branelor.core.ui.customviews.DownloadButtonProgress;
import com.branelor.palmsc.R;
import com.launchdarkly.sdk.android.ViewBindings;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AttachmentDownloadItemBinding extends AttachmentDownloadBinding {

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only the timestamp view is looked up by id, into slot 5 of the six-slot array. The
        // constructor casts slots 0 to 4 to the row's other views.
        viewIds.put(R.id.attachment_timestamp_text, 5);
    }

    public long dirtyFlags = -1;

    public AttachmentDownloadItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, viewIds));
    }

    private AttachmentDownloadItemBinding(View root, Object[] bindings) {
        super(null, root, (DownloadButtonProgress) bindings[3], (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[4], (ConstraintLayout) bindings[0]);
        final TextView timestampText = (TextView) bindings[5];
        this.progress.setTag(null);
        this.icon.setTag(null);
        this.nameText.setTag(null);
        this.thumbnail.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps an invalidateAll that arrives during
        // the pass from being lost, because its bits stay set for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AttachmentUI attachment = this.attachment;
        boolean downloadButtonVisible = false;
        String fileName = null;

        // After invalidateAll the flags are 4, and both 4 & 7 and 4 & 5 are nonzero, so every view
        // below is rebound. With a null attachment the name stays null and flagged is false, so
        // the download button is shown.
        if ((dirtyFlags & 7) != 0) {
            if ((dirtyFlags & 5) != 0 && attachment != null) {
                fileName = attachment.getFileName();
            }
            boolean attachmentFlagged;
            if (attachment != null) {
                attachmentFlagged = attachment.getFlagged();
            } else {
                attachmentFlagged = false;
            }
            if ((dirtyFlags & 7) != 0) {
                if (attachmentFlagged) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 5) != 0) {
                // the download button is hidden for flagged attachments
                downloadButtonVisible = !attachmentFlagged;
            }
        }
        long thumbnailFlags = dirtyFlags & 7;
        if ((dirtyFlags & 5) != 0) {
            ViewBindings.setVisible(this.progress, downloadButtonVisible);
            AttachmentDefaults.bindIcon(this.icon, attachment);
            TextViewBindingAdapter.setText(this.nameText, fileName);
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.icon.setContentDescription(fileName);
                this.nameText.setContentDescription(fileName);
            }
        }
        if (thumbnailFlags != 0) {
            // The thumbnail is hidden on every pass that reaches this branch, whatever the
            // attachment holds.
            ViewBindings.setVisible(this.thumbnail, Boolean.FALSE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so the attachment reaches this binding only through its
        // public field.
        return false;
    }
}
