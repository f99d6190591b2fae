/*
 * Base binding for one chat entry in a messages list. It holds the entry's avatar, status and pin
 * icons, name and date texts, a time-ago view and a badge, plus the list view model and the chat
 * item shown. Concrete bindings must supply setViewModel, while item is a plain public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.BadgeView;
import com.branelor.core.ui.customviews.TimeAgo;

import app.chat.model.ChatUI;

public abstract class MessageItemBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public final ImageView avatarIcon;

    public final ImageView statusIcon;

    public final ImageView pinIcon;

    public final TextView nameText;

    public final TextView dateText;

    public final TimeAgo timeAgo;

    public final BadgeView badge;

    public MessagesListViewModel viewModel;

    public ChatUI item;

    public MessageItemBinding(Object bindingComponent, View root, ImageView avatarIcon,
            ImageView statusIcon, ImageView pinIcon, TextView nameText,
            TextView dateText, TimeAgo timeAgo, BadgeView badge) {
        // Zero observed-field slots are reserved, so nothing declared here is watched for changes.
        super(bindingComponent, root, 0);
        this.avatarIcon = avatarIcon;
        this.statusIcon = statusIcon;
        this.pinIcon = pinIcon;
        this.nameText = nameText;
        this.dateText = dateText;
        this.timeAgo = timeAgo;
        this.badge = badge;
    }

    public abstract void setViewModel(MessagesListViewModel viewModel);
}
