/*
 * Concrete binding for the school subscription layout: it locates the root and seven id-mapped
 * views, passes them to SubscribeBaseBinding and registers itself on the root view. There are no
 * variables or observed LiveData, so the dirty flag only marks whether the first, empty binding
 * pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SubscribeSchoolsBinding extends SubscribeBaseBinding
{
    /**
     * Fills slots 1 to 7 of the mapped array; slot 0 is the root layout, giving eight slots in
     * all.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.palmsc.R.id.subscribeSchoolsTitle, 1);
        sViewsWithIds.put(com.branelor.palmsc.R.id.subscribeSchoolsButton, 2);
        sViewsWithIds.put(com.branelor.palmsc.R.id.schoolElements, 3);
        sViewsWithIds.put(com.branelor.palmsc.R.id.subscribeElements, 4);
        sViewsWithIds.put(com.branelor.palmsc.R.id.btn_cancel, 5);
        sViewsWithIds.put(com.branelor.palmsc.R.id.btn_done, 6);
        sViewsWithIds.put(com.branelor.palmsc.R.id.btn_secondary, 7);
    }

    public long mDirtyFlags;

    public SubscribeSchoolsBinding(View view) {
        this(view, mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private SubscribeSchoolsBinding(View view, Object[] views) {
        // Slot indexes line up with the id map; for example views[5] is btn_cancel and becomes
        // cancelButton, and views[2] is subscribeSchoolsButton and becomes subscribeButton.
        super(null, view, (MaterialButton) views[5], (MaterialButton) views[6], (MaterialButton) views[7], (ConstraintLayout) views[0], (RecyclerView) views[3], (RecyclerView) views[4], (FloatingActionButton) views[2], (TextView) views[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        view.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it to
            // 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    /**
     * Nothing is registered for observation, so no field change can mark this binding dirty.
     */
    @Override
    protected final boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }
}
