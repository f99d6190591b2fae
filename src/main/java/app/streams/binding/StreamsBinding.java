/*
 * Abstract data binding for an assessment card in a stream list. It holds the card's views and two
 * variables, an AssessmentItem and a StreamsViewModel. Each setter stores its value and
 * invalidates the whole binding. setVariable picks the setter by runtime type, and inflate builds
 * an AssessmentItemBinding over the assessment_stream_list_item layout.
 */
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

public abstract class StreamsBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;
    public AssessmentItem assessment;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton downloadButton;
    public final MaterialButton actionButton;
    public final Chip labelChip;
    public final ImageView avatarImage;
    public final TextView dateText;
    public final TextView authorNameText;
    public final MaterialTextView questionsText;
    public final ExpandableTextView bodyText;
    public final MaterialTextView dueDateText;
    public final MaterialTextView pointsText;
    public final TextView countText;
    public final ExpandableTextView summaryText;
    public StreamsViewModel viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public StreamsBinding(Object obj, View view, ExpandableAttachmentList expandableAttachmentList, MaterialButton materialButton, MaterialButton materialButton2, Chip chip, ImageView imageView, TextView textView, TextView textView2, MaterialTextView materialTextView, ExpandableTextView expandableTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, TextView textView3, ExpandableTextView expandableTextView2) {
        // Local field count 1, unlike the announcement bindings, so one observable field slot is
        // reserved.
        super(obj, view, 1);
        this.attachmentList = expandableAttachmentList;
        this.downloadButton = materialButton;
        this.actionButton = materialButton2;
        this.labelChip = chip;
        this.avatarImage = imageView;
        // Parameter order differs from field order: textView goes to authorNameText and textView2
        // goes to dateText.
        this.authorNameText = textView;
        this.dateText = textView2;
        this.questionsText = materialTextView;
        this.bodyText = expandableTextView;
        this.dueDateText = materialTextView2;
        this.pointsText = materialTextView3;
        // textView3 is stored as countText, which getTvSeeMore also returns.
        this.countText = textView3;
        this.summaryText = expandableTextView2;
    }

    /**
     * Invalidates all flags, so a change to either variable rebinds every view.
     */
    public void setAssessment(AssessmentItem assessment) {
        this.assessment = assessment;
        invalidateAll();
    }

    public void setViewModel(StreamsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    /**
     * variableId is ignored. Null matches neither type and returns false; an AssessmentItem
     * returns true after setAssessment.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof AssessmentItem) {
            setAssessment((AssessmentItem) variable);
            return true;
        }
        if (variable instanceof StreamsViewModel) {
            setViewModel((StreamsViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Declared as StreamsBinding but built as an AssessmentItemBinding over the newly inflated
     * view.
     */
    public static StreamsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new AssessmentItemBinding(inflater.inflate(com.branelor.palmsc.R.layout.assessment_stream_list_item, parent, attachToParent));
    }

    /** The "see more" label, as the expandable-text callback names it. */
    public TextView getTvSeeMore() {
        // Returns the same view as the countText field.
        return this.countText;
    }
}
