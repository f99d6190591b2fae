/*
 * Abstract base that exposes the twelve views of a message-detail layout as final public fields.
 * AttachmentMessageBinding maps the view tree and passes each view in through the constructor,
 * which only stores them. The 0 given to the superclass means no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.TimeAgo;
import com.google.android.material.button.MaterialButton;

public abstract class MessageDetailBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;
    public final AppCompatTextView assignmentLabel;
    public final MaterialButton infoButton;
    public final AppCompatTextView bodyText;
    public final CardView card;
    public final ImageView failedIcon;
    public final ConstraintLayout container;
    public final ImageView markerIcon;
    public final AppCompatTextView notesText;
    public final CardView pbisCard;
    public final RecyclerView attachmentsList;
    public final TimeAgo timestamp;
    public final AppCompatTextView statusText;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The parameter order is fixed, and AttachmentMessageBinding's super call relies on it.
     * Reordering these parameters without changing that call would assign the wrong views or fail
     * on a cast there.
     */
    public MessageDetailBinding(Object obj, View view, AppCompatTextView assignmentLabel, MaterialButton infoButton, AppCompatTextView bodyText, CardView card, ImageView failedIcon, ConstraintLayout container, ImageView markerIcon, AppCompatTextView notesText, CardView pbisCard, RecyclerView attachmentsList, TimeAgo timestamp, AppCompatTextView statusText) {
        super(obj, view, 0);
        this.assignmentLabel = assignmentLabel;
        this.infoButton = infoButton;
        this.bodyText = bodyText;
        this.card = card;
        this.failedIcon = failedIcon;
        this.container = container;
        this.markerIcon = markerIcon;
        this.notesText = notesText;
        this.pbisCard = pbisCard;
        this.attachmentsList = attachmentsList;
        this.timestamp = timestamp;
        this.statusText = statusText;
    }
}
