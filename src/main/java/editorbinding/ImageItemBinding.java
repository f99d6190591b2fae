package editorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.imageeditor.tasks.AttachmentItem;

import com.branelor.imageeditor.ImageEditorViewModel;
import com.branelor.palmsc.R;

/**
 * One thumbnail of the editor's list: the image, the item it shows and the editor's view model.
 */
public abstract class ImageItemBinding extends ViewDataBinding {
    public final ImageView ivImage;
    protected AttachmentItem mItem;
    protected ImageEditorViewModel mViewModel;

    public ImageItemBinding(Object bindingComponent, View root, ImageView ivImage) {
        super(bindingComponent, root, 0);
        this.ivImage = ivImage;
    }

    public static ImageItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.image_item, root, attachToRoot);
    }

    public AttachmentItem getItem() {
        return mItem;
    }

    public abstract void setItem(AttachmentItem item);

    public ImageEditorViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ImageEditorViewModel viewModel);
}
