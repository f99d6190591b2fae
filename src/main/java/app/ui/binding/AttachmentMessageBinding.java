/*
 * Binds a message-detail layout (attachment list, cards, body, status, timestamp and buttons) to
 * the typed fields of MessageDetailBinding. The constructor maps the inflated view tree once,
 * hands the views to the superclass, stores this binding on the root view and schedules a first
 * rebind. There are no binding variables or expressions, so a rebind only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

public final class AttachmentMessageBinding extends MessageDetailBinding {
    /**
     * Maps each layout id to its slot in the array returned by mapBindings. Slot 0 holds the root
     * container, and slots 1 to 11 hold the id-only views, so the array needs 12 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty until invalidateAll sets it to 1; any nonzero value
     * means a rebind is pending.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rvAttachments, 1);
        sViewsWithIds.put(R.id.pbisCard, 2);
        sViewsWithIds.put(R.id.notesContent, 3);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.body, 5);
        sViewsWithIds.put(R.id.assignmentBtn, 6);
        sViewsWithIds.put(R.id.iv_message_failed, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.timestamp, 9);
        sViewsWithIds.put(R.id.messageMarker, 10);
        sViewsWithIds.put(R.id.b_info, 11);
    }

    public AttachmentMessageBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds));
    }

    private AttachmentMessageBinding(View view, Object[] mapBindings) {
        // Slot numbers must match sViewsWithIds. For example, slot 6 (assignmentBtn) becomes
        // assignmentLabel and slot 11 (b_info) becomes infoButton; a slot holding a view of
        // another type fails here with a ClassCastException.
        super(null, view, (AppCompatTextView) mapBindings[6], (MaterialButton) mapBindings[11], (AppCompatTextView) mapBindings[5], (CardView) mapBindings[4], (ImageView) mapBindings[7], (ConstraintLayout) mapBindings[0], (ImageView) mapBindings[10], (AppCompatTextView) mapBindings[3], (CardView) mapBindings[2], (RecyclerView) mapBindings[1], (TimeAgo) mapBindings[9], (AppCompatTextView) mapBindings[8]);
        this.container.setTag(null);
        // Stores the binding on the root view under the dataBinding tag key, so the binding can be
        // looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
