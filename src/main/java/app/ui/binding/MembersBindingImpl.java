/*
 * Maps the members screen's coordinator root, app bar, toolbar and member list into four slots,
 * then passes the list and toolbar to MembersBinding. The layout carries no binding expressions,
 * so rebinding only resets the dirty flags that invalidateAll and hasPendingBindings share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.palmsc.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class MembersBindingImpl extends MembersBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Slots 1 to 3 come from this id map; slot 0 is the root.
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.rv_members, 3);
    }

    public long dirtyFlags;

    public MembersBindingImpl(View view) {
        // 4 is one more than the highest slot, 3.
        this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    private MembersBindingImpl(View view, Object[] bindings) {
        super(null, view, (RecyclerView) bindings[3],
                (MaterialToolbar) bindings[2]);
        // The app bar is cast but kept only in a local, so it cannot be reached through this
        // binding.
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        this.dirtyFlags = -1L;
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Narrows the dirty flags to a single bit and then requests a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flags.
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
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change here requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
