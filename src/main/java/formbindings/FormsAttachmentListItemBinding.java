package formbindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.palmsc.R;

/**
 * Binding of layout/forms_attachment_list_item: one file of a file-upload question, with its type
 * icon, name and size; the row binds no variables (its adapter sets the views).
 */
public final class FormsAttachmentListItemBinding extends ViewDataBinding {
    public final ConstraintLayout clAttachment;
    public final ImageView ivFileType;
    public final TextView tvFileName;
    public final TextView tvFileSize;

    public FormsAttachmentListItemBinding(View root) {
        super(null, root, 0);
        this.clAttachment = (ConstraintLayout) root;
        this.ivFileType = (ImageView) root.findViewWithTag("binding_1");
        this.tvFileName = (TextView) root.findViewWithTag("binding_2");
        this.tvFileSize = (TextView) root.findViewWithTag("binding_3");
    }

    public static FormsAttachmentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.forms_attachment_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FormsAttachmentListItemBinding(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
