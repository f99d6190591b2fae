/*
 * Maps an inflated audio player row into nine view slots and passes them to AudioPlayerBinding in
 * the base class's parameter order. Each rebind reads the attachment's creation time string and
 * writes it to the timestamp view as both its text and its content description. The dirtyFlags
 * long is shared by three methods: invalidateAll sets it to 0x2 and requests a rebind,
 * hasPendingBindings tests it, and executeBindings clears it under the lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import attachment.AttachmentUI;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

public final class AudioPlayerBindingImpl extends AudioPlayerBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 2 to 8 come from this id map. Slot 0 is the root layout and slot 1 the timestamp;
        // the constructor casts both.
        viewIds.put(R.id.card, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.iv_flagged_icon, 4);
        viewIds.put(R.id.audio_play_button, 5);
        viewIds.put(R.id.audio_seek_bar, 6);
        viewIds.put(R.id.b_options, 7);
        viewIds.put(R.id.b_options_sent, 8);
    }

    public long dirtyFlags;

    public AudioPlayerBindingImpl(View view) {
        // 9 is one more than the highest slot, 8.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 9, null, viewIds));
    }

    private AudioPlayerBindingImpl(View view, Object[] bindings) {
        super(null, view, (ToggleButton) bindings[5],
                (SeekBar) bindings[6],
                (MaterialButton) bindings[7],
                (CardView) bindings[2],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[3],
                (ImageView) bindings[4],
                (TimeAgo) bindings[1]);
        // Slot 8 is read into a local only, so the sent-options button has no field on this
        // binding.
        MaterialButton sentOptionsButton = (MaterialButton) bindings[8];
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.timestamp.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        AttachmentUI attachmentUI;
        long flags;
        String time;
        String createdAt = null;

        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        attachmentUI = this.attachment;

        // After invalidateAll the flags are 0x2, and 0x2 & 0x3 is nonzero, so the timestamp is
        // rebound. A null attachment gives a null time, which empties the text.
        if ((flags & 0x3L) != 0L) {
            if (attachmentUI != null) {
                createdAt = attachmentUI.getCreatedAt();
            }

            time = createdAt;
        } else {
            time = null;
        }

        if ((flags & 0x3L) != 0L) {
            // Content descriptions exist from API level 4 on.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                this.timestamp.setContentDescription(time);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, time);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 0x3 mask that executeBindings tests, so a full invalidation
            // always rewrites the timestamp.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
