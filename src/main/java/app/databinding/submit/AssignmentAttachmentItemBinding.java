package app.databinding.submit;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import attachment.AttachmentUI;
import com.branelor.palmsc.R;
import com.branelor.submit.assignment.SubmitAssignmentViewModel;

/**
 * One attachment of the assignment being submitted (assignment_attachment_list_item): its icon,
 * its file name and the delete button; the view model is the submit screen's.
 */
public final class AssignmentAttachmentItemBinding extends ViewDataBinding {
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.b_delete_attachment, 3);
    }

    public final ImageView attachmentIcon;
    public final TextView attachmentName;
    public final View deleteButton;

    public AttachmentUI attachment;
    public SubmitAssignmentViewModel viewModel;

    public long dirtyFlags;

    public AssignmentAttachmentItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds));
    }

    private AssignmentAttachmentItemBinding(View view, Object[] bindings) {
        super(null, view, 0);
        this.attachmentIcon = (ImageView) bindings[1];
        this.attachmentName = (TextView) bindings[2];
        this.deleteButton = (View) bindings[3];
        this.dirtyFlags = -1L;
        this.attachmentIcon.setTag(null);
        this.attachmentName.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static AssignmentAttachmentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new AssignmentAttachmentItemBinding(inflater.inflate(R.layout.assignment_attachment_list_item, root, attachToRoot));
    }

    public void setAttachment(AttachmentUI attachment) {
        this.attachment = attachment;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public void setViewModel(SubmitAssignmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AttachmentUI attachmentUI = this.attachment;
        if ((flags & 0x3L) != 0L) {
            String url = attachmentUI != null ? attachmentUI.getUrl() : null;
            String fileName = attachmentUI != null ? attachmentUI.getFileName() : null;
            this.attachmentName.setText(fileName);
            this.attachmentIcon.setContentDescription(fileName);
            com.launchdarkly.sdk.android.i0_2.q(this.attachmentIcon, url);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
