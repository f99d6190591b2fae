package app.streams.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.streams.model.AssignmentItem;

import auth.models.AuthServiceUser;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.rooms.streams.ui.StreamsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of assignment_stream_list_item: the views of one assignment card and its three
 * variables, the assignment, the signed-in user and the streams view model.
 */
public abstract class AbstractAssignmentBinding extends ViewDataBinding {
    public AssignmentItem assignment;
    public AuthServiceUser user;
    public StreamsViewModel viewModel;
    public final ExpandableAttachmentList attachmentList;
    public final MaterialButton expandButton;
    public final MaterialButton actionButton;
    public final Chip labelChip;
    public final ImageView avatarImage;
    public final TextView authorNameText;
    public final TextView dateText;
    public final MaterialTextView pointsText;
    public final TextView googleClassroomText;
    public final ExpandableTextView descriptionText;
    public final MaterialTextView dueDateText;
    public final TextView countText;
    public final ExpandableTextView summaryText;

    public AbstractAssignmentBinding(Object bindingComponent, View root, ExpandableAttachmentList attachmentList,
            MaterialButton expandButton, MaterialButton actionButton, Chip labelChip, ImageView avatarImage,
            TextView authorNameText, TextView dateText, MaterialTextView pointsText, TextView googleClassroomText,
            ExpandableTextView descriptionText, MaterialTextView dueDateText, TextView countText,
            ExpandableTextView summaryText) {
        super(bindingComponent, root, 0);
        this.attachmentList = attachmentList;
        this.expandButton = expandButton;
        this.actionButton = actionButton;
        this.labelChip = labelChip;
        this.avatarImage = avatarImage;
        this.authorNameText = authorNameText;
        this.dateText = dateText;
        this.pointsText = pointsText;
        this.googleClassroomText = googleClassroomText;
        this.descriptionText = descriptionText;
        this.dueDateText = dueDateText;
        this.countText = countText;
        this.summaryText = summaryText;
    }

    public abstract void setAssignment(AssignmentItem assignment);

    public abstract void setUser(AuthServiceUser user);

    public abstract void setViewModel(StreamsViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable instanceof AssignmentItem) {
            setAssignment((AssignmentItem) variable);
            return true;
        }
        if (variable instanceof AuthServiceUser) {
            setUser((AuthServiceUser) variable);
            return true;
        }
        if (variable instanceof StreamsViewModel) {
            setViewModel((StreamsViewModel) variable);
            return true;
        }
        return false;
    }

    public static AbstractAssignmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return new AssignmentItemBinding(inflater.inflate(com.branelor.palmsc.R.layout.assignment_stream_list_item, parent, attachToParent));
    }

    /** The "see more" label, as the expandable-text callback names it. */
    public TextView getTvSeeMore() {
        return this.countText;
    }
}
