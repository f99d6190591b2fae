/*
 * Binds the header row's text to the model's name. invalidateAll sets bit 4, and executeBindings
 * writes the name whenever bit 1 or 4 is dirty, or null when no item is set.
 */
package app.databinding.views;

import android.view.View;


import com.branelor.palmsc.R;

import com.google.android.material.textview.MaterialTextView;

import items.SchoolItem;

public final class TextItemBindingImpl extends TextItemBinding {
    public long dirtyFlags;
    public final MaterialTextView textView;

    public TextItemBindingImpl(View view) {
        this(view, mapBindings(null, view, 1, null, null));
    }

    private TextItemBindingImpl(View view, Object[] objArr) {
        super(view, null);
        dirtyFlags = -1;

        // The single slot is the root view itself, a MaterialTextView.
        textView = (MaterialTextView) objArr[0];
        textView.setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        String str;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SchoolItem item = model;
        // Mask 5 is bits 1 and 4; with a null model the text is cleared to null rather than left
        // as it was.
        if ((flags & 5) != 0 && item != null) {
            str = item.getName();
        }
        else {
            str = null;
        }
        if ((flags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textView, str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {return true;}
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i1) {
        // Nothing is observed, so field changes never cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
