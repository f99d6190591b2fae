/*
 * Holds the views of an attachment button layout (a Material button, its constraint layout, an
 * icon, and title and subtitle text views) plus the attachment shown, for a concrete binding to
 * fill in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import attachment.AttachmentUI;

import com.google.android.material.button.MaterialButton;

public abstract class AttachmentButtonBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final MaterialButton button;

    public final ConstraintLayout layout;

    public final ImageView icon;

    public final TextView titleText;

    public final TextView subtitleText;

    public AttachmentUI attachment;

    public AttachmentButtonBinding(Object bindingComponent, View root,
            MaterialButton button, ConstraintLayout layout, ImageView icon,
            TextView titleText, TextView subtitleText) {
        // The trailing 0 tells the data binding base class that this binding tracks no observable
        // fields.
        super(bindingComponent, root, 0);
        this.button = button;
        this.layout = layout;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
