/*
 * Binding for an organization row layout that has no variables or observed data: it only captures
 * the icon and title views into the ImageTextBinding fields and tags the root view with itself.
 * Its dirty flag goes from -1 to 1 at construction and back to 0 on the first executeBindings,
 * which has nothing else to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

public final class OrgItemBinding extends ImageTextBinding {
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.branelor.palmsc.R.id.iv_selected_org, 1);
        sViewsWithIds.put(com.branelor.palmsc.R.id.tv_media_organization, 2);

    }

    public OrgItemBinding(View view) {
        // Three slots: 0 is the root ConstraintLayout, and 1 and 2 come from the id map and become
        // iconView and titleView.
        this(view, mapBindings(null, view, 3, null, sViewsWithIds));
    }

    private OrgItemBinding(View view, Object[] views) {
        super(null, view, (AppCompatImageView) views[1], (MaterialTextView) views[2]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) views[0]).setTag(null);
        // Storing the binding under the dataBinding tag lets it be looked up from the root view.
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
    protected final boolean onFieldChange(int n, Object o, int n2) {
        return false;
    }
}
