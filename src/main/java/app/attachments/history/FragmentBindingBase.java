package app.attachments.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.attachments.expandable.list.ExpandableAttachmentList;
import com.branelor.core.ui.HaveQuestionView;
import com.branelor.core.ui.customviews.ExpandableTextView;
import com.branelor.core.ui.customviews.WaitProgress;
import com.branelor.submit.assignment.SubmitAssignmentViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Base of the submit assignment screen binding (submit_assignment_fragment): its views and the view model variable.
 */
public abstract class FragmentBindingBase extends ViewDataBinding {
    public final ExpandableAttachmentList attachmentsList;

    public final MaterialButton addButton;

    public final MaterialButton b_submit;

    public final MaterialButton b_teacher_info;

    public final Chip chipStatus;

    public final TextInputEditText et_additional_message;

    /**
     * The question box under the submission (have_question_view).
     */
    public final HaveQuestionView comments;

    public final ImageView ivLogo;

    public final ImageView ivTranslatedByGoogle;

    public final WaitProgress loadProgress;

    public final RecyclerView attachmentsRecycler;

    public final MaterialToolbar submitToolbar;

    public final TextView tvCreateDate;

    public final TextView tvDueDate;

    public final ExpandableTextView tvInstructions;

    public final TextView tvTeacherName;

    public final TextView tvTitle;

    protected SubmitAssignmentViewModel mViewModel;

    public FragmentBindingBase(Object bindingComponent, View root, ExpandableAttachmentList attachmentsList, MaterialButton addButton, MaterialButton b_submit, MaterialButton b_teacher_info, Chip chipStatus, TextInputEditText et_additional_message, HaveQuestionView comments, ImageView ivLogo, ImageView ivTranslatedByGoogle, WaitProgress loadProgress, RecyclerView attachmentsRecycler, MaterialToolbar submitToolbar, TextView tvCreateDate, TextView tvDueDate, ExpandableTextView tvInstructions, TextView tvTeacherName, TextView tvTitle) {
        // Six observed live data: title, current user, original title, sending, assignment, submit type.
        super(bindingComponent, root, 6);
        this.attachmentsList = attachmentsList;
        this.addButton = addButton;
        this.b_submit = b_submit;
        this.b_teacher_info = b_teacher_info;
        this.chipStatus = chipStatus;
        this.et_additional_message = et_additional_message;
        this.comments = comments;
        this.ivLogo = ivLogo;
        this.ivTranslatedByGoogle = ivTranslatedByGoogle;
        this.loadProgress = loadProgress;
        this.attachmentsRecycler = attachmentsRecycler;
        this.submitToolbar = submitToolbar;
        this.tvCreateDate = tvCreateDate;
        this.tvDueDate = tvDueDate;
        this.tvInstructions = tvInstructions;
        this.tvTeacherName = tvTeacherName;
        this.tvTitle = tvTitle;
    }

    /** The names the submit screen uses for its views. */
    public View getMain() {
        return getRoot();
    }

    public TextView getTitle() {
        return tvTitle;
    }

    public MaterialButton getSubmitButton() {
        return b_submit;
    }

    public WaitProgress getUploadProgress() {
        return loadProgress;
    }

    public SubmitAssignmentViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SubmitAssignmentViewModel viewModel) {
        this.mViewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (!(variable instanceof SubmitAssignmentViewModel)) {
            return false;
        }
        setViewModel((SubmitAssignmentViewModel) variable);
        return true;
    }
}
