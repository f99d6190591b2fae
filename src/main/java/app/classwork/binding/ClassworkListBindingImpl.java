package app.classwork.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.prefs.LoadingState;

import com.branelor.classwork.ui.ClassworkListViewModel;
import com.branelor.core.ui.customviews.WaitListProgress;
import com.google.android.material.chip.Chip;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of classwork_list_fragment (ClassworkAssignmentsFragmentBinding stays out of the build):
 * pull to refresh reloads the list, the progress view shows while the first page loads.
 */
public final class ClassworkListBindingImpl extends ClassworkListBinding {
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags;

    static {
        viewIdMap.put(com.branelor.palmsc.R.id.tabLayout_assignments, 9);
        viewIdMap.put(com.branelor.palmsc.R.id.rv_assignments, 10);
        viewIdMap.put(com.branelor.palmsc.R.id.ivTranslatedByGoogle, 16);
    }

    public ClassworkListBindingImpl(final View root) {
        this(root, mapBindings(null, root, 17, null, viewIdMap));
    }

    private ClassworkListBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (Chip) bindings[3], (ImageView) bindings[16], (MaterialTextView) bindings[4], (ConstraintLayout) bindings[6], (RecyclerView) bindings[10], (SwipeRefreshLayout) bindings[2], (TabLayout) bindings[9], (MaterialTextView) bindings[1], (WaitListProgress) bindings[5]);
        root.setTag(com.branelor.palmsc.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        final ClassworkListViewModel viewModel = this.viewModel;
        final LiveData<?> listState = viewModel != null ? viewModel.getListState() : null;
        updateLiveDataRegistration(0, listState);
        final boolean loading = listState != null && listState.getValue() instanceof LoadingState;
        progressView.setVisibility(loading && assignmentsList.getAdapter() != null && assignmentsList.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
        if ((flags & 0x40L) != 0 && viewModel != null) {
            refreshLayout.setOnRefreshListener(() -> viewModel.getRefresher().getRefresh().invoke());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }
}
