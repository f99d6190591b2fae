/*
 * Declares the views and bound data of one message-list row: icon, title, subtitle, timestamp,
 * TimeAgo view and badge. It also holds the ChatUI item and the MessagesListViewModel that
 * receives row clicks.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.model.ChatUI;
import com.branelor.chat.ui.MessagesListViewModel;
import com.branelor.core.ui.customviews.BadgeView;
import com.branelor.core.ui.customviews.TimeAgo;

public abstract class MessagesListItemBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView timestampView;
    public final TimeAgo timeAgo;
    public final BadgeView badge;

    /**
     * These are public fields with no setter, and assigning item sets no dirty bit. The row is
     * redrawn only after invalidateAll, whose bit 0x4 falls inside the 0x5 mask the implementation
     * reads.
     */
    public ChatUI item;
    public MessagesListViewModel viewModel;

    public static final int layoutId;

    public MessagesListItemBinding(Object bindingComponent, View root, ImageView iconView, TextView titleView,
                                   TextView subtitleView, TextView timestampView, TimeAgo timeAgo, BadgeView badge) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.timestampView = timestampView;
        this.timeAgo = timeAgo;
        this.badge = badge;
    }

    static {
        layoutId = 0;
    }
}
