/*
 * Abstract binding for a sent or seen message item with avatar, flag icon, sender name and time
 * views, plus three variables: a Participant, a thread view model and a Boolean flag. The setters
 * are abstract and left to a subclass, while the two getters return the stored fields. inflate
 * builds the binding from the seen_sent_message_item layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.chat.ui.MessagesThreadDetailsViewModel;
import com.branelor.palmsc.R;

import chat.Participant;

public abstract class ThreadDetailsBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final ImageView avatarImage;
    public final ImageView flagIcon;
    public final TextView senderName;
    public final TextView timeText;
    public Participant mItemViewModel;
    public MessagesThreadDetailsViewModel mThreadViewModel;
    public Boolean mStateFlag;

    static {
        DEFAULT_STATE = 0;
    }

    public ThreadDetailsBinding(Object obj, View view, ImageView avatarImage, ImageView flagIcon, TextView senderName, TextView timeText) {
        super(obj, view, 0);
        this.avatarImage = avatarImage;
        this.flagIcon = flagIcon;
        this.senderName = senderName;
        this.timeText = timeText;
    }

    public abstract void setStateFlag(Boolean stateFlag);

    public Participant getParticipant() {
        return mItemViewModel;
    }

    public abstract void setParticipant(Participant participant);

    public MessagesThreadDetailsViewModel getViewModel() {
        return mThreadViewModel;
    }

    public abstract void setViewModel(MessagesThreadDetailsViewModel viewModel);

    public static ThreadDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil chooses the concrete binding class for this layout. When attachToRoot is
        // false, the root is not added to the parent, so the caller must attach it.
        return DataBindingUtil.inflate(inflater, R.layout.seen_sent_message_item, root, attachToRoot);
    }
}
