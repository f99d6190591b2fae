package documentbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bindings.DocumentFolderItemBaseBinding;

import com.branelor.materials.documents.ui.models.DocumentFolder;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of documents_folder_item: the folder icon and name.
 */
public final class DocumentFolderItemBinding extends DocumentFolderItemBaseBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_folder_icon, 1);
        viewIdMap.put(R.id.tv_folder_name, 2);
        viewIdMap.put(R.id.btn_action, 3);
    }

    public long dirtyFlags = -1;

    public DocumentFolderItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIdMap));
    }

    private DocumentFolderItemBinding(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2], (MaterialButton) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setFolder(DocumentFolder folder) {
        this.folder = folder;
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
        if ((flags & 3L) != 0) {
            ivFolderIcon.setImageResource(R.drawable.ic_folder);
            tvFolderName.setText(folder != null ? folder.getName() : null);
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
