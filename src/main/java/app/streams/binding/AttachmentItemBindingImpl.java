/*
 * Concrete binding that copies an AnnouncementStreamUi onto an announcement list card.
 * invalidateAll sets a dirty bit under the object lock. executeBindings then takes and clears the
 * bits, derives the poster name, avatar URL, date and visibilities from the item and its postedBy,
 * and writes them in one block.
 */
package app.streams.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.streams.model.AnnouncementStreamUi;
import app.streams.model.PostedByUi;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.launchdarkly.sdk.android.i0_2;

import java.util.List;

public final class AttachmentItemBindingImpl extends AttachmentItemBinding {
    /**
     * IDs of views with no bound expression, mapped to their slots 6 to 9 in the mapped array.
     */
    public static final SparseIntArray sSparseIntArray;
    /**
     * The status icon at slot 5; the base class has no field for it, so this class keeps it.
     */
    public final ImageView mboundView5;
    /**
     * Pending-work bits. The masks below test 0x1 and 0x4, and invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sSparseIntArray = sparseIntArray;
        sparseIntArray.put(R.id.chip4, 6);
        sSparseIntArray.put(R.id.b_options, 7);
        sSparseIntArray.put(R.id.tv_status, 8);
        sSparseIntArray.put(R.id.tv_see_more, 9);
    }

    public AttachmentItemBindingImpl(View view) {
        // Ten slots: 0 to 5 come from bound views and 6 to 9 from sSparseIntArray.
        this(view, mapBindings(null, view, 10, null, sSparseIntArray));
    }

    private AttachmentItemBindingImpl(View view, Object[] mapViewIds) {
        // Slot order: 0 root card, 1 icon, 2 name, 3 size, 4 attachment list, 5 status icon, 6
        // chip, 7 options button, 8 status text, 9 see-more text. descriptionText therefore gets
        // slot 8.
        super(null, view, (ExpandableAttachmentList) mapViewIds[4], (MaterialButton) mapViewIds[7], (ImageView) mapViewIds[1], (TextView) mapViewIds[2], (TextView) mapViewIds[3], (TextView) mapViewIds[9], (ExpandableTextView) mapViewIds[8]);
        Chip chip = (Chip) mapViewIds[6];
        ((AttachmentItemBinding)this).attachmentList.setTag(null);
        ((AttachmentItemBinding)this).attachmentIcon.setTag(null);
        ((MaterialCardView) mapViewIds[0]).setTag(null);
        this.mboundView5 = (ImageView) mapViewIds[5];
        this.mboundView5.setTag(null);
        ((AttachmentItemBinding)this).nameText.setTag(null);
        ((AttachmentItemBinding)this).sizeText.setTag(null);
        // Lets the root view be mapped back to this binding.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Flags are read and zeroed under the lock, so a concurrent invalidation lands in the next
     * pass.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AnnouncementStreamUi announcementStreamUi = ((AttachmentItemBinding)this).item;
        long itemDirty = dirtyFlags & 5L;
        String avatarUrl = null;
        int attachmentsVisible = 0;
        String date;
        int statusVisibility;
        String name;
        // Either 0x1 or the full-bind bit 0x4 selects this block.
        if (itemDirty != 0L) {
            PostedByUi postedBy;
            List attachments;
            boolean hasStatus;
            if (announcementStreamUi != null) {
                postedBy = announcementStreamUi.postedBy;
                attachments = announcementStreamUi.attachments;
                hasStatus = announcementStreamUi.hasStatus;
                date = announcementStreamUi.date;
            } else {
                date = null;
                postedBy = null;
                attachments = null;
                hasStatus = false;
            }
            // Without postedBy, the name and avatar URL stay null, which clears the name text.
            if (postedBy != null) {
                avatarUrl = postedBy.avatarUrl;
                name = postedBy.name;
            } else {
                name = null;
            }
            // A null list counts as not empty. Null gives 0, so attachmentsVisible becomes 1; an
            // empty list gives 1, which the XOR turns into 0.
            int attachmentsEmpty = attachments != null ? attachments.isEmpty() ? 1 : 0 : 0;
            int statusFlag;
            if (hasStatus) {
                statusFlag = 1;
            } else {
                statusFlag = 0;
            }
            if (itemDirty != 0L) {
                dirtyFlags |= statusFlag != 0 ? 16L : 8L;
            }
            // hasStatus true gives 0 (View.VISIBLE) and false gives 8 (View.GONE) for the status
            // icon.
            statusVisibility = statusFlag != 0 ? 0 : 8;
            attachmentsVisible = attachmentsEmpty ^ 1;
        } else {
            name = null;
            date = null;
            statusVisibility = 0;
        }
        // All view writes happen in this block; the date goes into sizeText.
        if ((dirtyFlags & 5L) != 0L) {
            i0_2.k(((AttachmentItemBinding)this).attachmentList, attachmentsVisible != 0);
            i0_2.n(((AttachmentItemBinding)this).attachmentIcon, avatarUrl, name, null, null, null);
            this.mboundView5.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(((AttachmentItemBinding)this).nameText, name);
            TextViewBindingAdapter.setText(((AttachmentItemBinding)this).sizeText, date);
            // From API level 4 on, content descriptions mirror the bound texts.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                ((AttachmentItemBinding)this).attachmentIcon.setContentDescription(name);
                ((AttachmentItemBinding)this).nameText.setContentDescription(name);
                ((AttachmentItemBinding)this).sizeText.setContentDescription(date);
            }
        }
    }

    /**
     * Reports work while any bit remains set.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces pending bits with 0x4, which the mask 5 covers, so the next pass rebinds
     * everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered, so nothing here triggers a rebind.
     */
    @Override
    protected final boolean onFieldChange(int i, Object object, int i2) {
        return false;
    }
}
