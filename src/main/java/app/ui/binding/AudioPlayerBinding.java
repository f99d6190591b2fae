/*
 * Abstract binding for an audio attachment row that holds the player's views as fixed fields and
 * keeps the attachment to show. setAttachment stores the value and then calls invalidateAll. A
 * subclass implements invalidateAll to mark its bindings dirty and schedule executeBindings, which
 * reads the attachment.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import attachment.AttachmentUI;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

public abstract class AudioPlayerBinding extends androidx.databinding.ViewDataBinding {
    public static final int defaultFlags = 0;

    public final ToggleButton playButton;

    public final SeekBar seekBar;

    public final MaterialButton optionsButton;

    public final CardView cardView;

    public final ConstraintLayout rootLayout;

    public final LinearLayout container;

    public final ImageView flaggedIcon;

    public final TimeAgo timestamp;

    /**
     * Read during executeBindings. It may be null, which empties the timestamp in
     * AudioPlayerBindingImpl.
     */
    public AttachmentUI attachment;

    public AudioPlayerBinding(Object dataBindingComponent, View view,
                              ToggleButton toggleButton, SeekBar seekBar, MaterialButton materialButton,
                              CardView cardView, ConstraintLayout rootLayout,
                              LinearLayout container, ImageView flaggedIcon, TimeAgo timestamp) {
        // Zero observable local fields, so changes inside the attachment object are not watched; a
        // new value needs setAttachment.
        super(dataBindingComponent, view, 0);
        playButton = toggleButton;
        this.seekBar = seekBar;
        optionsButton = materialButton;
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.container = container;
        this.flaggedIcon = flaggedIcon;
        this.timestamp = timestamp;
    }

    /**
     * Shows the attachment; the whole row is bound again.
     */
    public void setAttachment(AttachmentUI attachment) {
        this.attachment = attachment;
        // Must follow the assignment so that the pass it schedules reads the new attachment rather
        // than the old one.
        invalidateAll();
    }
}
