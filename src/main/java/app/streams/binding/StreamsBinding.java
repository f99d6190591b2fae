package app.streams.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.streams.model.AssessmentItem;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.rooms.streams.ui.StreamsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Base binding for a stream item row; it holds item and viewModel plus fixed view references.
 */
public abstract class StreamsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public AssessmentItem item;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton optionsButton;
    public final MaterialButton actionButton;
    public final Chip statusChip;
    public final ImageView avatarImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public final MaterialTextView headerText;
    public final ExpandableTextView descriptionText;
    public final MaterialTextView footerText;
    public final MaterialTextView labelText;
    public final TextView seeMoreText;
    public final ExpandableTextView bodyText;
    public StreamsViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public StreamsBinding(Object obj, View view, ExpandableAttachmentList expandableAttachmentList, MaterialButton materialButton, MaterialButton materialButton2, Chip chip, ImageView imageView, TextView textView, TextView textView2, MaterialTextView materialTextView, ExpandableTextView expandableTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, TextView textView3, ExpandableTextView expandableTextView2) {
        // 1 means one observable field slot is reserved for the generated subclass to watch.
        super(1, view, (Object) obj);
        this.attachmentList = expandableAttachmentList;
        this.optionsButton = materialButton;
        this.actionButton = materialButton2;
        this.statusChip = chip;
        this.avatarImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.headerText = materialTextView;
        this.descriptionText = expandableTextView;
        this.footerText = materialTextView2;
        this.labelText = materialTextView3;
        this.seeMoreText = textView3;
        this.bodyText = expandableTextView2;
    }
}
