package editorbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.palmsc.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Views of the image editor screen: toolbar, crop view, thumbnails and caption. No variables.
 */
public final class ImageEditorActivityBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 0 is the root; the mapped views follow.
        viewIdMap.put(R.id.toolbar, 1);
        viewIdMap.put(R.id.crop_image_view, 2);
        viewIdMap.put(R.id.rv_images, 3);
        viewIdMap.put(R.id.caption_input_layout, 4);
        viewIdMap.put(R.id.caption_edit_text, 5);
    }

    public final MaterialToolbar toolbar;
    public final CropImageView cropImageView;
    public final RecyclerView rvImages;
    public final TextInputLayout captionInputLayout;
    public final TextInputEditText captionEditText;
    public long dirtyFlags = -1;

    public ImageEditorActivityBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, viewIdMap));
    }

    private ImageEditorActivityBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.toolbar = (MaterialToolbar) bindings[1];
        this.cropImageView = (CropImageView) bindings[2];
        this.rvImages = (RecyclerView) bindings[3];
        this.captionInputLayout = (TextInputLayout) bindings[4];
        this.captionEditText = (TextInputEditText) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
