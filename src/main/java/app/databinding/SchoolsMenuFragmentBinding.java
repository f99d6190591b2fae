package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of the schools menu fragment layout (schools_menu_fragment): its title and the list of
 * schools. Indices come from sViewsWithIds, with the root at 0; the layout has no variables.
 */
public final class SchoolsMenuFragmentBinding extends ViewDataBinding
{
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.palmsc.R.id.tv_title, 1);
        sViewsWithIds.put(com.branelor.palmsc.R.id.rv_schools, 2);
    }

    public final ConstraintLayout rootLayout;
    public final TextView tvTitle;
    public final RecyclerView rvSchools;
    public long mDirtyFlags;

    public SchoolsMenuFragmentBinding(View view) {
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private SchoolsMenuFragmentBinding(View view, Object[] views) {
        super(null, view, 0);
        this.rootLayout = (ConstraintLayout) views[0];
        this.tvTitle = (TextView) views[1];
        this.rvSchools = (RecyclerView) views[2];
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables.
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observables.
        return false;
    }
}
