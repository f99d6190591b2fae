/*
 * Maps an inflated message row into sixteen slots, with slot 0 the root and slots 1 to 15 taken
 * from the id table, then casts each slot into the base class's positional constructor. No view
 * has a binding expression, so executeBindings only clears the dirty flags that invalidateAll
 * sets, and hasPendingBindings reports whether any remain.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.TimeAgo;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class MessageItemBindingImpl extends MessageItemBinding2 {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Every non-root view is found by id, so each slot number here must match the index the
        // constructor casts. For example, the avatar's slot 2 is passed eighth, to the avatar
        // field.
        viewIds.put(R.id.tv_sender_name, 1);
        viewIds.put(R.id.iv_avatar, 2);
        viewIds.put(R.id.rvAttachments, 3);
        viewIds.put(R.id.pbisCard, 4);
        viewIds.put(R.id.notesContent, 5);
        viewIds.put(R.id.card, 6);
        viewIds.put(R.id.iv_flagged_icon, 7);
        viewIds.put(R.id.body, 8);
        viewIds.put(R.id.google_attribution, 9);
        viewIds.put(R.id.tvReportedMessageResolved, 10);
        viewIds.put(R.id.broadcast_indicator_image, 11);
        viewIds.put(R.id.broadcast_indicator, 12);
        viewIds.put(R.id.broadcast_divider, 13);
        viewIds.put(R.id.timestamp, 14);
        viewIds.put(R.id.b_options, 15);
    }

    public long dirtyFlags;

    public MessageItemBindingImpl(View view) {
        // 16 is one more than the highest slot, 15.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 16, null, viewIds));
    }

    private MessageItemBindingImpl(View view, Object[] bindings) {
        // The order follows the base constructor's parameters, not the slot numbers. Slot 15, the
        // options button, comes first, and slot 1, the sender name, comes last.
        super(null, view, (MaterialButton) bindings[15],
                (AppCompatTextView) bindings[8],
                (View) bindings[13],
                (TextView) bindings[12],
                (ImageView) bindings[11],
                (CardView) bindings[6],
                (ImageView) bindings[9],
                (ImageView) bindings[2],
                (ImageView) bindings[7],
                (AppCompatTextView) bindings[5],
                (CardView) bindings[4],
                (RecyclerView) bindings[3],
                (TimeAgo) bindings[14],
                (MaterialTextView) bindings[10],
                (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding in the root's dataBinding tag so it can be looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to write to any view, so the flags are just reset.
            this.dirtyFlags = 0L;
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
            // One bit is enough; executeBindings tests none.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, as the row has no bound variable.
        return false;
    }
}
