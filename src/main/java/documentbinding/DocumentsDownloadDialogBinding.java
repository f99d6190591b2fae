package documentbinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bindings.DownloadDialogBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of documents_download_dialog_fragment: the title names the file being downloaded.
 */
public final class DocumentsDownloadDialogBinding extends DownloadDialogBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.progress_bar, 2);
        viewIdMap.put(R.id.download_button, 3);
    }

    public long dirtyFlags = -1;

    public DocumentsDownloadDialogBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private DocumentsDownloadDialogBinding(View view, Object[] bindings) {
        super(null, view, (TextView) bindings[1], (ProgressBar) bindings[2], (MaterialButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setFile(DocumentsFileUI file) {
        this.file = file;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((flags & 3L) != 0 && file != null) {
            tvTitle.setText(file.getFileName());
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
