/*
 * Abstract base for a sent-attachment row with two options buttons, a container, avatar, flagged
 * icon and time view, plus the AttachmentUI that OptionsSentBinding binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

import attachment.AttachmentUI;

public abstract class OptionsMessageBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final MaterialButton optionsButton;
    public final MaterialButton optionsSentButton;
    public final ConstraintLayout container;
    public final ImageView avatarImage;
    public final ImageView flaggedIcon;
    public final TimeAgo timeAgo;
    public AttachmentUI mViewModel;

    static {
        DEFAULT_STATE = 0;
    }

    public OptionsMessageBinding(Object obj, View view, MaterialButton optionsButton, MaterialButton optionsSentButton, ConstraintLayout container, ImageView avatarImage, ImageView flaggedIcon, TimeAgo timeAgo) {
        super(obj, view, 0);
        this.optionsButton = optionsButton;
        this.optionsSentButton = optionsSentButton;
        this.container = container;
        this.avatarImage = avatarImage;
        this.flaggedIcon = flaggedIcon;
        this.timeAgo = timeAgo;
    }

    /**
     * Shows the attachment; the whole row is bound again.
     */
    public void setAttachment(AttachmentUI attachment) {
        // Storing the model before invalidating means one rebind shows the latest attachment even
        // when several calls arrive first; a null attachment makes OptionsSentBinding bind null
        // values.
        this.mViewModel = attachment;
        invalidateAll();
    }
}
