/*
 * Binds a sent-attachment row to the AttachmentUI stored in OptionsMessageBinding.mViewModel.
 * Construction and setAttachment both call invalidateAll, which sets bit 4. Under mask 5,
 * executeBindings reads the file name, creation time and URL. It then sets content descriptions,
 * passes the avatar and URL to i0_2.q, and sets the time text.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.launchdarkly.sdk.android.i0_2;

import attachment.AttachmentUI;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class OptionsSentBinding extends OptionsMessageBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slots 1 and 2 (avatar, time) are not listed, because they are found by binding tags;
        // slot 0 is the root.
        sViewsWithIds.put(R.id.iv_flagged_icon, 3);
        sViewsWithIds.put(R.id.b_options, 4);
        sViewsWithIds.put(R.id.b_options_sent, 5);
    }

    public OptionsSentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private OptionsSentBinding(View view, Object[] mapBindings) {
        super(null, view, (MaterialButton) mapBindings[4], (MaterialButton) mapBindings[5], (ConstraintLayout) mapBindings[0], (ImageView) mapBindings[1], (ImageView) mapBindings[3], (TimeAgo) mapBindings[2]);
        this.container.setTag(null);
        this.avatarImage.setTag(null);
        this.timeAgo.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside mask 5, which executeBindings tests, so an invalidation always
            // rebinds every bound view.
            this.mDirtyFlags = 4;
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
        String createdAt;
        String url;
        String fileName;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AttachmentUI attachmentUI = this.mViewModel;
        // With flags 4 and a model, the three values are read. With flags 4 and a null model, all
        // three stay null and are still written, which blanks the views. With flags 0, nothing is
        // written.
        if ((dirtyFlags & 5) == 0 || attachmentUI == null) {
            fileName = null;
            url = null;
            createdAt = null;
        } else {
            fileName = attachmentUI.getFileName();
            createdAt = attachmentUI.getCreatedAt();
            url = attachmentUI.getUrl();
        }
        if ((dirtyFlags & 5) != 0) {
            // Below SDK level 4 the content descriptions are skipped, but the URL and time text
            // are still bound.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.avatarImage.setContentDescription(fileName);
                this.timeAgo.setContentDescription(createdAt);
            }
            i0_2.q(this.avatarImage, url);
            TextViewBindingAdapter.setText(this.timeAgo, createdAt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
