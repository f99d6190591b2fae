package app.documents.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.DocumentDetailsViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of the document details screen and its view model.
 */
public abstract class DocumentDetailBindingBase extends ViewDataBinding {
    public final MaterialTextView sizeTv;
    public final AppCompatImageView ownerAvatarIv;
    public final AppCompatImageView groupsIv;
    public final MaterialTextView groupsTv;
    public final MaterialTextView uploadedByTv;
    public final MaterialTextView dateAddedTv;
    public final MaterialTextView nameTv;
    public final MaterialTextView sizeLabelTv;
    public final MaterialToolbar toolbar;
    public final MaterialTextView ownerEmailTv;
    public final MaterialTextView ownerNameTv;
    public final MaterialTextView groupsLabelTv;
    public DocumentDetailsViewModel viewModel;

    public DocumentDetailBindingBase(Object bindingComponent, View root, MaterialTextView sizeTv, AppCompatImageView ownerAvatarIv,
                                     AppCompatImageView groupsIv, MaterialTextView groupsTv, MaterialTextView uploadedByTv,
                                     MaterialTextView dateAddedTv, MaterialTextView nameTv, MaterialTextView sizeLabelTv,
                                     MaterialToolbar toolbar, MaterialTextView ownerEmailTv, MaterialTextView ownerNameTv,
                                     MaterialTextView groupsLabelTv) {
        super(bindingComponent, root, 1);
        this.sizeTv = sizeTv;
        this.ownerAvatarIv = ownerAvatarIv;
        this.groupsIv = groupsIv;
        this.groupsTv = groupsTv;
        this.uploadedByTv = uploadedByTv;
        this.dateAddedTv = dateAddedTv;
        this.nameTv = nameTv;
        this.sizeLabelTv = sizeLabelTv;
        this.toolbar = toolbar;
        this.ownerEmailTv = ownerEmailTv;
        this.ownerNameTv = ownerNameTv;
        this.groupsLabelTv = groupsLabelTv;
    }

    /** Sets the view model whose detail state the screen shows. */
    public void setViewModel(DocumentDetailsViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
