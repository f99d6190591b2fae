package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.branelor.chat.ui.MessagesThreadDetailsViewModel;

import chat.Participant;

/**
 * Binding base for a thread-details participant row, with a participant item and the thread view
 * model as variables.
 */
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

    /**
     * The subclass decides how the flag is stored and which rebind it triggers.
     */
    public abstract void setStateFlag(Boolean stateFlag);
}
