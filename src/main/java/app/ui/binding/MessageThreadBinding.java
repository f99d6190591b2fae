/*
 * Abstract binding for a message thread header. It holds two images and two text views, and keeps
 * a recipient and a thread view model for a subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelor.chat.ui.MessagesThreadViewModel;
import com.branelor.chat.ui.models.RecipientUI;

public abstract class MessageThreadBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final TextView primaryText;

    public final TextView secondaryText;

    public RecipientUI recipient;

    public MessagesThreadViewModel viewModel;

    public MessageThreadBinding(Object dataBindingComponent, View view,
                                ImageView imageView, ImageView imageView2,
                                TextView textView, TextView textView2) {
        // Declares one observable local field to the base class, unlike the zero used by the row
        // bindings here.
        super(dataBindingComponent, view, 1);
        primaryImage = imageView;
        secondaryImage = imageView2;
        primaryText = textView;
        secondaryText = textView2;
    }
}
