/*
 * Binds a layout that has no data. The constructor maps eight view slots, passes the two button
 * slots to the base class, clears the root's binding tag and calls invalidateAll. A binding pass
 * only clears the dirty bits, because no view depends on any value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

public final class OptOutBindingImpl extends OptOutBinding {

    /**
     * Slot numbers for views found by id. The constructor reads the two buttons from slots 3 and
     * 7, which the close_button and submit_button entries fill.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.title, 2);
        viewIdMap.put(R.id.close_button, 3);
        viewIdMap.put(R.id.textView3, 4);
        viewIdMap.put(R.id.divider2, 5);
        viewIdMap.put(R.id.optOutNotice, 6);
        viewIdMap.put(R.id.submit_button, 7);
    }

    /**
     * Any nonzero value means a pass is pending. invalidateAll sets 0x2, and executeBindings
     * resets the bits to 0 under the lock.
     */
    public long dirtyFlags;

    public OptOutBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, viewIdMap));
    }

    private OptOutBindingImpl(View root, Object[] bindings) {
        super(null, root,
                (AppCompatImageButton) bindings[3],
                (MaterialButton) bindings[7]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is read or set on views, so clearing the bits is all a pass does, and
        // hasPendingBindings then returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
