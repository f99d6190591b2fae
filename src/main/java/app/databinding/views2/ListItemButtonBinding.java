/*
 * Binding for a list item that is just a MaterialButton. The constructor maps the root view as the
 * button, tags the view with this binding and schedules a first bind. executeBindings then writes
 * dirtyFlags into the button as its text.
 */
package app.databinding.views2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

public final class ListItemButtonBinding extends ButtonBindingBase {

    public long pendingFlags_;

    public ListItemButtonBinding(View view) {
        // mapBindings with a count of 1 returns one slot, and the root view sits at index 0.
        super(null, view, (MaterialButton) ViewDataBinding.mapBindings(null, view, 1, null, null)[0]);
        // -1 marks every bit as pending until invalidateAll narrows it to 2.
        this.pendingFlags_ = -1L;
        this.mboundView0.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.pendingFlags_;
            this.pendingFlags_ = 0L;
        }
        int i = this.dirtyFlags;
        if ((j & 3) != 0) {
            // setText(int) treats dirtyFlags as a string resource id, so dirtyFlags must hold a
            // valid id whenever bit 1 or 2 is pending. invalidateAll always sets bit 2.
            this.mboundView0.setText(i);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags_ != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags_ = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }
}
