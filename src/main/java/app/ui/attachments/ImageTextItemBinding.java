package app.ui.attachments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import attachment.AttachmentUI;

/**
 * Binding base class for a list item showing an icon and a name for one attachment.
 */
public abstract class ImageTextItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final ImageView icon;
    public final TextView name;
    /**
     * Setting this alone does not refresh the icon; a rebind must be requested.
     */
    public AttachmentUI mAttachment;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTextItemBinding(
            Object _bindingComponent,
            View _root,
            ImageView icon,
            TextView name
    ) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
        this.name = name;
    }

}
