package documentbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.documents.binding.DocumentsBindingBase;

import com.branelor.core.ui.customviews.breadcrumb.BreadCrumbView;
import com.branelor.palmsc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of documents_fragment; its view model is only held.
 */
public final class DocumentsFragmentBinding extends DocumentsBindingBase {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.rc_bread_crumb_view, 2);
        viewIdMap.put(R.id.swipe_refresh, 3);
        viewIdMap.put(R.id.recycler_view, 4);
        viewIdMap.put(R.id.status_text, 5);
        viewIdMap.put(R.id.fab, 6);
    }

    public long dirtyFlags = -1;

    public DocumentsFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap));
    }

    private DocumentsFragmentBinding(View view, Object[] bindings) {
        super(null, view, (MaterialToolbar) bindings[1], (BreadCrumbView) bindings[2], (SwipeRefreshLayout) bindings[3],
                (RecyclerView) bindings[4], (TextView) bindings[5], (FloatingActionButton) bindings[6]);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
