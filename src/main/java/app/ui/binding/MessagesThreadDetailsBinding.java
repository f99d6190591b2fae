/*
 * Declares the views of the message thread details screen: two expand icons, two lists, two cards,
 * a TimeAgo, a toolbar and the message text. It also holds the bound MessageUI and view model. The
 * super call reserves six observable fields, matching the local field ids 0 to 5 that the
 * implementation's onFieldChange handles.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.chat.ui.MessagesThreadDetailsViewModel;
import com.branelor.chat.ui.models.MessageUI;
import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class MessagesThreadDetailsBinding extends ViewDataBinding {

    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView attachmentsList;
    public final RecyclerView repliesList;
    public final CardView cardAttachments;
    public final CardView cardMessage;
    public final TimeAgo timeAgo;
    public final MaterialToolbar toolbar;
    public final AppCompatTextView messageText;

    /**
     * Assign this through setMessage, which marks bit 0x40 and schedules a rebind. Writing the
     * field directly sets no bit.
     */
    public MessageUI message;
    /**
     * There is no setter, and setVariable returns false, so this field is assigned directly. The
     * new value takes effect only when a pass runs with a view-model bit set, such as the 0x100
     * that invalidateAll sets.
     */
    public MessagesThreadDetailsViewModel viewModel;

    public MessagesThreadDetailsBinding(Object bindingComponent, View view, ImageView leftIcon, ImageView rightIcon,
                                        RecyclerView attachmentsList, RecyclerView repliesList,
                                        CardView cardAttachments, CardView cardMessage, TimeAgo timeAgo,
                                        MaterialToolbar toolbar, AppCompatTextView messageText) {
        super(bindingComponent, view, 6);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.attachmentsList = attachmentsList;
        this.repliesList = repliesList;
        this.cardAttachments = cardAttachments;
        this.cardMessage = cardMessage;
        this.timeAgo = timeAgo;
        this.toolbar = toolbar;
        this.messageText = messageText;
    }

    public abstract void setMessage(MessageUI message);

    /**
     * The details fragment reads the views under these names: the message text as the title, and
     * the sent and received participant lists.
     */
    public AppCompatTextView getTextViewMessageTitle() {
        return messageText;
    }

    public MaterialToolbar getMessageToolBar() {
        return toolbar;
    }

    /**
     * getSentRecyclerView returns the attachmentsList view, and getReceivedRecyclerView returns
     * the repliesList view.
     */
    public RecyclerView getSentRecyclerView() {
        return attachmentsList;
    }

    public RecyclerView getReceivedRecyclerView() {
        return repliesList;
    }
}
