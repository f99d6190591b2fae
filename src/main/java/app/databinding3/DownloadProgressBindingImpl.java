package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding with no variables for a download button and a progress bar. The widgets are resolved but
 * not kept.
 */
public final class DownloadProgressBindingImpl extends ViewBindingBase {
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // The values are slots in the bindings array. Slot 0 is the root, so the size passed below
        // must be at least 3.
        sparseIntArray.put(R.id.download_button, 1);
        sparseIntArray.put(R.id.progress_loading, 2);
    }

    public DownloadProgressBindingImpl(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, viewIdMap));
    }

    private DownloadProgressBindingImpl(View view, Object[] bindings) {
        super(null, view);
        // These locals are cast only to check the view types. Nothing keeps a reference to them.
        MaterialButton downloadButton = (MaterialButton) bindings[1];
        ProgressBar progressLoading = (ProgressBar) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // D schedules the rebind pass. e only clears the flag because there are no expressions.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variables are set through their own setters; none is set by id.
        return false;
    }
}
