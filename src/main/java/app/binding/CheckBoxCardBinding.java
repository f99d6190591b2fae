/*
 * Binds a card-wrapped check-box option. Each pass shows the option's label on the check box and
 * sets its checked state from isSelected. pendingFlags, guarded by this object's lock, is set to 4
 * by invalidateAll and is taken and cleared at the start of executeBindings. Nothing here sets bit
 * 1, so assigning item alone schedules nothing; invalidateAll is needed for a new option to show.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.adapters.TextViewBindings;
import app.model.AnswerOption;
import app.ui.BindingUtils;

public final class CheckBoxCardBinding extends CheckBoxListBinding
{
    public long pendingFlags;
    
    public CheckBoxCardBinding(final View view) {
        // Two slots: the card root at 0 and the check box at 1. Both are found by binding tag,
        // since no id table is passed.
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, null));
    }
    
    private CheckBoxCardBinding(final View view, final Object[] array) {
        super(null, view, (MaterialCheckBox)array[1]);
        pendingFlags = -1L;
        ((MaterialCardView)array[0]).setTag((Object)null);
        checkBox.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        long pendingFlags;
        synchronized (this) {
            pendingFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        final AnswerOption item = this.item;
        // Mask 5 tests bits 1 and 4. After invalidateAll the flags are 4, so dirty is 4 and the
        // views are written.
        final long dirty = pendingFlags & 0x5L;
        String label;
        boolean selected;
        if (dirty != 0L && item != null) {
            label = item.label;
            selected = item.isSelected();
        }
        else {
            label = null;
            // With no option the box is unchecked and its text cleared, so a recycled card does
            // not show stale state.
            selected = false;
        }
        if (dirty != 0L) {
            BindingUtils.setChecked(this.checkBox, selected);
            TextViewBindings.setText(this.checkBox, label);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    protected final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
