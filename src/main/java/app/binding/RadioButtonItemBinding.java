/*
 * Binding for a single-choice option whose root is the radio button. It carries no data variable,
 * so its pass only clears the dirty flags. Text and checked state are not touched by this binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioButtonItemBinding extends RadioButtonBinding
{
    public long pendingFlags;
    
    public RadioButtonItemBinding(final View view) {
        // The single slot holds the root, cast to MaterialRadioButton, so the layout's root must
        // be of that type.
        super(null, view, (MaterialRadioButton)ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        pendingFlags = -1L;
        button.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Nothing is written to the view; clearing the flags makes hasPendingBindings report false
        // after the pass.
        synchronized (this) {
            this.pendingFlags = 0L;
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
            // Any non-zero value marks a pass as pending; the value 2 is not tested anywhere.
            this.pendingFlags = 2L;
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
