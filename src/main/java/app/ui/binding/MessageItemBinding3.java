/*
 * Abstract base for an attachment row binding: it holds the options button, card, container,
 * avatar, flagged icon, time and name views, plus the AttachmentUI that MessageCardBinding reads
 * in executeBindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

import attachment.AttachmentUI;

public abstract class MessageItemBinding3 extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final MaterialButton optionsButton;
    public final CardView card;
    public final ConstraintLayout container;
    public final ImageView avatarImage;
    public final ImageView flaggedIcon;
    public final TimeAgo timeAgo;
    public final TextView nameText;
    /**
     * May be null; in that case MessageCardBinding binds null strings and a null model to the
     * icon.
     */
    public AttachmentUI mViewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public MessageItemBinding3(Object obj, View view, MaterialButton optionsButton, CardView card, ConstraintLayout container, ImageView avatarImage, ImageView flaggedIcon, TimeAgo timeAgo, TextView nameText) {
        super(obj, view, 0);
        this.optionsButton = optionsButton;
        this.card = card;
        this.container = container;
        this.avatarImage = avatarImage;
        this.flaggedIcon = flaggedIcon;
        this.timeAgo = timeAgo;
        this.nameText = nameText;
    }

    /**
     * Shows the attachment; the whole row is bound again.
     */
    public void setAttachment(AttachmentUI attachment) {
        // The model is stored before invalidateAll, so the scheduled rebind sees the new value; a
        // second call before that rebind simply replaces it.
        this.mViewModel = attachment;
        invalidateAll();
    }
}
