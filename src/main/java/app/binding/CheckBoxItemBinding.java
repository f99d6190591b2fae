/*
 * Binds a plain check-box option row whose root is the check box itself. Each pass copies the
 * option's label into the check box and its selection into the checked state. Dirty state lives in
 * pendingFlags under this object's lock: invalidateAll sets 4 and schedules a pass, and
 * executeBindings takes and clears the flags before reading item. item should therefore be
 * assigned before invalidateAll is called.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.adapters.TextViewBindings;
import app.model.AnswerOption;
import app.ui.BindingUtils;

public final class CheckBoxItemBinding extends CheckBoxBinding
{
    public long pendingFlags;
    
    public CheckBoxItemBinding(final View view) {
        // The single slot holds the root, which is cast to the check box, so the layout's root
        // must be a MaterialCheckBox.
        super(null, view, (MaterialCheckBox)ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        pendingFlags = -1L;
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
        // Bits 1 and 4 both count. Only invalidateAll sets flags here, so dirty is either 4 or 0.
        final long dirty = pendingFlags & 0x5L;
        String label;
        boolean selected;
        if (dirty != 0L && item != null) {
            label = item.label;
            selected = item.isSelected();
        }
        else {
            // A null option clears the text and unchecks the box.
            label = null;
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
