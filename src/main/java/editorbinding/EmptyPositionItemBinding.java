package editorbinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.imageeditor.ImageEditorViewModel;
import com.branelor.palmsc.R;

/**
 * The free slot of the thumbnail list; holds the editor's view model for its click.
 */
public final class EmptyPositionItemBinding extends ViewDataBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.iv_add_image, 1);
    }

    public final ImageView ivAddImage;
    protected ImageEditorViewModel mViewModel;
    public long dirtyFlags = -1;

    public EmptyPositionItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, null, viewIdMap));
    }

    private EmptyPositionItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.ivAddImage = (ImageView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static EmptyPositionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.empty_position_item, root, attachToRoot);
    }

    public ImageEditorViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(ImageEditorViewModel viewModel) {
        this.mViewModel = viewModel;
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
