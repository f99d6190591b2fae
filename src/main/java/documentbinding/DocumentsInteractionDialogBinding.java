package documentbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.documents.binding.DocumentsInteractionDialogBindingBase;

import com.branelor.palmsc.R;

/**
 * Binding of documents_interaction_dialog, the options of a document.
 */
public final class DocumentsInteractionDialogBinding extends DocumentsInteractionDialogBindingBase {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.preview_option, 1);
        viewIdMap.put(R.id.preview_flow_option, 2);
        viewIdMap.put(R.id.list_only_option, 3);
        viewIdMap.put(R.id.secondary_list_option, 4);
        viewIdMap.put(R.id.download_option, 5);
    }

    public long dirtyFlags = -1;

    public DocumentsInteractionDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private DocumentsInteractionDialogBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        ((LinearLayout) bindings[0]).setTag(null);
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
