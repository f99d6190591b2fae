/*
 * Binds the radio button of a single_selection_item row. With no data variable, the pass only
 * clears pendingFlags, and invalidateAll sets 4 merely to mark a pass as pending. Text and checked
 * state are not touched by this binding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class RadioButtonOptionBinding extends RadioButtonRowBinding
{
    public long pendingFlags;
    
    public RadioButtonOptionBinding(final View view) {
        // The root is the only slot and is cast to the radio button.
        super(null, view, (MaterialRadioButton)ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        pendingFlags = -1L;
        button.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Clears the flags under the lock so hasPendingBindings turns false; no view is written.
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
            // Any non-zero value marks a pass as pending; 4 is not tested anywhere.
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
