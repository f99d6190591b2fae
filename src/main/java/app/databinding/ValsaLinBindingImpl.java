package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.branelor.app.home.combined.ui.ValsaLinViewModel;
import com.branelor.core.ui.customviews.PermissionEmbedded;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;

import domain.School;

public final class ValsaLinBindingImpl extends ValsaLinBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.branelor.palmsc.R.id.toolbar, 2);
        // The permission view is at slot 3, matching the cast in the constructor.
        sViewsWithIds.put(com.branelor.palmsc.R.id.notification_permission, 3);
        // The refresh layout, feed list and empty text sit at slots 4, 5 and 6, matching the
        // constructor casts.
        sViewsWithIds.put(com.branelor.palmsc.R.id.srl_pagination_fragment, 4);
        sViewsWithIds.put(com.branelor.palmsc.R.id.rv_combine_feed_list, 5);
        sViewsWithIds.put(com.branelor.palmsc.R.id.tv_live_feed_no_posts, 6);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    public long mDirtyFlags = -1L;

    public ValsaLinBindingImpl(View root) {
        // The array has seven slots, covering the root, the views found by tag and the five views
        // found by id.
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ValsaLinBindingImpl(View root, Object[] bindings) {
        super(null, root, (Toolbar) bindings[1], (PermissionEmbedded) bindings[3], (RecyclerView) bindings[5],
                (SwipeRefreshLayout) bindings[4], (MaterialTextView) bindings[6]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[2];
        this.toolbar.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // The binding is tagged on the root so the library can find it again for this view.
        root.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any ValsaLinViewModel is accepted whatever variableId is. Other objects are refused
        // without touching state.
        if (!(variable instanceof ValsaLinViewModel)) {
            return false;
        }
        this.viewModel = (ValsaLinViewModel) variable;
        synchronized (this) {
            // 0x2 lies in mask 0x7, so the next pass re-reads the current school from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone still matches 0x7, so the full invalidate rewrites the subtitle.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that land during the pass for the
            // next pass.
            dirtyFlags = this.mDirtyFlags;
            mDirtyFlags = 0;
        }
        ValsaLinViewModel viewModel = this.viewModel;

        String viewModelCurrentSchoolGetName = null;
        School viewModelCurrentSchoolGet = null;
        LiveData viewModelCurrentSchool = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.currentSchool
                viewModelCurrentSchool = viewModel.getCurrentSchool();
            }
            // A null LiveData drops any earlier registration, so a missing view model stops
            // observation.
            updateLiveDataRegistration(0, viewModelCurrentSchool);

            if (viewModelCurrentSchool != null) {
                // read viewModel.currentSchool.get()
                viewModelCurrentSchoolGet = (School) viewModelCurrentSchool.getValue();
            }
            // A missing view model, an empty LiveData or a null school each leave the name null,
            // which is what setSubtitle receives.
            if (viewModelCurrentSchoolGet != null) {
                // read viewModel.currentSchool.get().name
                viewModelCurrentSchoolGetName = viewModelCurrentSchoolGet.getName();
            }
        }
        // All three bits fall in 0x7, so every pass updates the subtitle.
        if ((dirtyFlags & 0x7L) != 0) {
            this.toolbar.setSubtitle(viewModelCurrentSchoolGetName);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentSchool((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelCurrentSchool(LiveData ViewModelCurrentSchool, int fieldId) {
        // Only fieldId 0, a value change, sets 0x1 and returns true so the library schedules a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
