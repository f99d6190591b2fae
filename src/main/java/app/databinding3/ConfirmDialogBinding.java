/*
 * Abstract binding for a confirmation dialog. It holds the title and message text views, action
 * and cancel buttons, and a blur container, all assigned once in the constructor. The subclass
 * supplies the rebind logic.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.blurkit.BlurLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ConfirmDialogBinding extends ViewDataBinding {
    public static final int bindingVersion = 0;
    public final MaterialButton actionButton;
    public final MaterialButton cancelButton;
    public final BlurLayout blurLayout;
    public final TextView messageView;
    public final TextView titleView;

    public ConfirmDialogBinding(Object obj, View view, MaterialButton actionButton, MaterialButton cancelButton, BlurLayout blurLayout, TextView messageView, TextView titleView) {
        super(obj, view, 0);
        this.actionButton = actionButton;
        this.cancelButton = cancelButton;
        this.blurLayout = blurLayout;
        this.messageView = messageView;
        this.titleView = titleView;
    }
}
