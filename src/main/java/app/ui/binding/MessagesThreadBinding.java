/*
 * Base binding for a message thread screen. It holds the chip group, sender box, header text,
 * image, root layout, title, two lists, search view, toolbar and empty-state text, plus the thread
 * view model and two counts. Concrete bindings supply the two abstract setters, setUnreadCount and
 * setFlaggedCount, while viewModel is a plain public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chat.ui.MessagesThreadViewModel;
import com.branelor.chat.ui.header.ChatHeaderTextView;
import com.branelor.chat.ui.senderbox.SenderCenterBox;
import com.google.android.material.chip.ChipGroup;

public abstract class MessagesThreadBinding extends ViewDataBinding {

    public final ChipGroup chipGroup;

    public final SenderCenterBox senderBox;

    public final ChatHeaderTextView headerText;

    public final ImageView imageView;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final RecyclerView messagesList;

    public final RecyclerView threadList;

    public final SearchView searchView;

    public final Toolbar toolbar;

    public final TextView emptyText;

    public MessagesThreadViewModel viewModel;

    /**
     * Boxed, so this count may be null as well as zero.
     */
    public Integer unreadCount;

    /**
     * Same form as unreadCount, and set through setFlaggedCount.
     */
    public Integer flaggedCount;

    public MessagesThreadBinding(Object bindingComponent, View root, ChipGroup chipGroup,
            SenderCenterBox senderBox, ChatHeaderTextView headerText,
            ImageView imageView, ConstraintLayout rootLayout,
            AppCompatTextView titleText, RecyclerView messagesList,
            RecyclerView threadList, SearchView searchView, Toolbar toolbar,
            TextView emptyText) {
        // Two observed-field slots are reserved for the concrete binding's observables.
        super(bindingComponent, root, 2);
        this.chipGroup = chipGroup;
        this.senderBox = senderBox;
        this.headerText = headerText;
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.messagesList = messagesList;
        this.threadList = threadList;
        this.searchView = searchView;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }

    public abstract void setUnreadCount(Integer unreadCount);

    public abstract void setFlaggedCount(Integer flaggedCount);
}
