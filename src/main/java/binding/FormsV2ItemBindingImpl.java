/*
 * Binds one forms list row: it shows the item title in the text view and sends a tap on the row to
 * the list view model. Changes are tracked as bits in dirtyFlags: invalidateAll sets them and
 * schedules a rebind, and executeBindings later takes and clears them under the lock and applies
 * only the parts they mark.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;


import app.progress.BindingClickListener;

import com.branelor.palmsc.R;
import com.google.android.material.textview.MaterialTextView;

import model.FormV2Item;

import listener.Listener;

public final class FormsV2ItemBindingImpl extends FormsV2ItemBindingBase implements Listener {
    public static final SparseIntArray viewIdMap;
    public final ConstraintLayout root;
    public final MaterialTextView endIconText;
    public final BindingClickListener clickListener;
    public long dirtyFlags = -1;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.end_icon, 2);
    }

    public FormsV2ItemBindingImpl(View view) {
         super((Object)null, view);
        // Three slots: 0 is the root and 1 is the text view, both found by binding tag, and 2 is
        // the end icon, found by id through viewIdMap.
        Object[] objects = ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap);
        ImageView endIcon = (ImageView)objects[2];
        ConstraintLayout constraintLayout = (ConstraintLayout)objects[0];
        this.root = constraintLayout;
        constraintLayout.setTag((Object)null);
        MaterialTextView materialTextView = (MaterialTextView)objects[1];
        this.endIconText = materialTextView;
        materialTextView.setTag((Object)null);
        view.setTag(R.id.dataBinding, this);
        this.clickListener = new BindingClickListener(1, 12, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized(this) {
            flags = dirtyFlags;
            // Clearing inside the lock means a change marked while bindings run sets new bits,
            // which the next pass picks up.
            dirtyFlags = 0;
        }
        FormV2Item itemViewModel = item;
        String text = null;
        // Tests bits 0x1 and 0x4; after invalidateAll, flags is 0x4, so mask is 0x4 and the title
        // is read.
        long mask = flags & 0x5;
        if (mask != 0 && itemViewModel != null)
            text = itemViewModel.getTitle();
        // The listener never changes, so it is attached only on a full invalidation.
        if ((0x4 & flags) != 0)
            this.root.setOnClickListener(clickListener);
        // Runs even when text stayed null, which clears the text view when there is no item.
        if (mask != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endIconText, text);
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
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // A tap on the row opens the form of its item.
        if (viewModel != null && item != null) {
            viewModel.onFormSelected(item);
        }
    }

    @Override
    public final boolean onFieldChange(int nextValue, Object obj, int param2) {
        return false;
    }


    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
