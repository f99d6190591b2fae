/*
 * Abstract data-binding holder for the attachment dialog layout. It holds a title TextView and six
 * MaterialButtons (save, delete, share, download, open and edit), which the implementing subclass
 * passes in. inflate builds a binding from the layout, and the subclass decides how the view model
 * drives the buttons.
 */
package app.ui.attachments;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.attachments.AttachmentsDialogViewModel;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

public abstract class AttachmentsDialogBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final MaterialButton deleteButton;
    public AttachmentsDialogViewModel mViewModel;
    public final MaterialButton downloadButton;
    public final MaterialButton editButton;
    public final MaterialButton openButton;
    public final MaterialButton saveButton;
    public final MaterialButton shareButton;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public AttachmentsDialogBinding(
            Object _bindingComponent,
            View _root,
            MaterialButton saveButton,
            MaterialButton deleteButton,
            MaterialButton shareButton,
            MaterialButton downloadButton,
            MaterialButton openButton,
            MaterialButton editButton,
            TextView titleText
    ) {
        // Five matches the observable view-model sources that AttachmentsDialogBindingImpl
        // registers under local ids 0 to 4.
        super(_bindingComponent, _root, 5);
        this.saveButton = saveButton;
        this.deleteButton = deleteButton;
        this.shareButton = shareButton;
        this.downloadButton = downloadButton;
        this.openButton = openButton;
        this.editButton = editButton;
        this.titleText = titleText;
    }

    public static AttachmentsDialogBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root comes back detached and
        // without parent-derived layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.attachment_dialog_fragment, null, false);
    }

    public AttachmentsDialogViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(AttachmentsDialogViewModel viewModel);
}
