/*
 * Abstract binding for a recipient row. It keeps the avatar, role and name views, and offers
 * inflate to build a row from the members list item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.branelor.chat.ui.models.RecipientUI;
import com.branelor.palmsc.R;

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
        // Zero observable local fields, so a new recipient value is picked up only when a rebind
        // runs.
        super(dataBindingComponent, view, 0);
        avatarView = imageView;
        roleText = textView;
        nameText = textView2;
    }

    /**
     * DataBindingUtil picks the concrete binding for that layout, and the result is typed as
     * RecipientBinding. attachToRoot is passed through unchanged.
     */
    public static RecipientBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.members_list_item, root, attachToRoot);
    }
}
