package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelor.chat.ui.models.RecipientUI;

/**
 * Binds one recipient row. The recipient field may be null and is read in executeBindings().
 */
public abstract class RecipientBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;

    public final ImageView avatarView;

    public final TextView roleText;

    public final TextView nameText;

    public RecipientUI recipient;

    public RecipientBinding(Object dataBindingComponent, View view,
                            ImageView imageView, TextView textView, TextView textView2) {
        super(dataBindingComponent, view, 0);
        avatarView = imageView;
        roleText = textView;
        nameText = textView2;
    }
}
