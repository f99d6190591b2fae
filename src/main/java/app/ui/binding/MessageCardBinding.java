/*
 * Binds an attachment row (icon, file name, creation time, options button, flagged icon) to the
 * AttachmentUI stored in MessageItemBinding3.mViewModel. setAttachment stores the model and calls
 * invalidateAll, which sets bit 2 and requests a rebind. executeBindings then reads the file name
 * and creation time once and writes them to the views as text and content descriptions, while the
 * icon goes through AttachmentDefaults.bindIcon.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

import attachment.AttachmentUI;
import app.attachments.dialog.AttachmentDefaults;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class MessageCardBinding extends MessageItemBinding3 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Only views without binding expressions are listed here. Slots 1 to 3 (avatar, name,
        // time) are found by their binding tags, because executeBindings writes to them.
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.iv_flagged_icon, 6);
        sViewsWithIds.put(R.id.b_options, 7);
    }

    public MessageCardBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private MessageCardBinding(View view, Object[] mapBindings) {
        super(null, view, (MaterialButton) mapBindings[7], (CardView) mapBindings[4], (ConstraintLayout) mapBindings[5], (ImageView) mapBindings[1], (ImageView) mapBindings[6], (TimeAgo) mapBindings[3], (TextView) mapBindings[2]);
        // Resets the tag of each view that mapBindings located by its tag, as the library expects
        // once mapping is done.
        this.avatarImage.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.timeAgo.setTag(null);
        this.nameText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 falls inside mask 3, which executeBindings tests, so an invalidation always
            // rebinds the icon and both texts.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        String fileName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AttachmentUI attachmentUI = this.mViewModel;
        String createdAt = null;
        // Values are read only when a rebind is due and a model exists. With a null model, both
        // strings stay null and are still written below, so the previous row's text is cleared.
        if ((dirtyFlags & 3) == 0 || attachmentUI == null) {
            fileName = null;
        } else {
            createdAt = attachmentUI.getCreatedAt();
            fileName = attachmentUI.getFileName();
        }
        if ((dirtyFlags & 3) != 0) {
            // Below SDK level 4 the content descriptions are skipped, but the icon and texts are
            // still bound.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatarImage.setContentDescription(fileName);
                this.timeAgo.setContentDescription(createdAt);
                this.nameText.setContentDescription(fileName);
            }
            // Runs even when attachmentUI is null, so bindIcon is given null once the model is
            // cleared.
            AttachmentDefaults.bindIcon(this.avatarImage, attachmentUI);
            TextViewBindingAdapter.setText(this.timeAgo, createdAt);
            TextViewBindingAdapter.setText(this.nameText, fileName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
