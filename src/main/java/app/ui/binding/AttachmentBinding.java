/*
 * Abstract data-binding holder for an attachment row. It keeps the delete button and the
 * attachment icon as fixed views, and exposes the attachment that a subclass reads when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import attachment.AttachmentUI;

public abstract class AttachmentBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;

    public final View deleteButton;

    public final ImageView attachmentIcon;

    public AttachmentUI attachment;

    public AttachmentBinding(Object dataBindingComponent, View view,
                             View view2, ImageView imageView) {
        super(dataBindingComponent, view, 0);
        deleteButton = view2;
        attachmentIcon = imageView;
    }
}
