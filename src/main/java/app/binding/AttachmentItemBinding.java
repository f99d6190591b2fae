/*
 * Holds the views of one attachment row (a delete button, the row's layout, an icon and two text
 * labels) as final fields, each set once by the constructor. AttachmentItemBindingImpl finds these
 * views and binds them, and nothing here observes data.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

public abstract class AttachmentItemBinding extends r_2 {
    public static final int LOCAL_FIELD_COUNT;
    public final AppCompatImageButton deleteButton;
    public final ConstraintLayout attachmentLayout;
    public final ImageView attachmentIcon;
    public final TextView attachmentNameText;
    public final TextView attachmentSizeText;

    static {
        // No local fields are observed, which matches the 0 passed as the first argument to the
        // superclass constructor below.
        LOCAL_FIELD_COUNT = 0;
    }

    public AttachmentItemBinding (Object bindingComponent, View root,
                                    AppCompatImageButton deleteButton, ConstraintLayout attachmentLayout,
                                    ImageView attachmentIcon, TextView attachmentNameText,
                                    TextView attachmentSizeText) {

        super(0, root, bindingComponent);
        this.deleteButton = deleteButton;
        this.attachmentLayout = attachmentLayout;
        this.attachmentIcon = attachmentIcon;
        this.attachmentNameText = attachmentNameText;
        this.attachmentSizeText = attachmentSizeText;
    }
}
