package app.documents.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.DocumentsListViewModel;
import com.branelor.materials.documents.ui.models.DocumentFile;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a file row of the documents list, with the file it shows and the list's view model.
 */
public abstract class DocumentItemBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final AppCompatImageView fileTypeIcon;
    public final MaterialTextView fileNameText;
    public final MaterialTextView fileSizeText;
    public final View childIndicator;
    public DocumentFile document;
    public DocumentsListViewModel viewModel;

    public DocumentItemBaseBinding(Object bindingComponent, View root, MaterialButton actionButton, AppCompatImageView fileTypeIcon,
                                   MaterialTextView fileNameText, MaterialTextView fileSizeText, View childIndicator) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.fileTypeIcon = fileTypeIcon;
        this.fileNameText = fileNameText;
        this.fileSizeText = fileSizeText;
        this.childIndicator = childIndicator;
    }

    public static DocumentItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.documents_file_item, root, attachToRoot);
    }

    /** Sets the file shown and schedules a rebind. */
    public void setDocument(DocumentFile document) {
        this.document = document;
        invalidateAll();
    }

    public abstract void setViewModel(DocumentsListViewModel viewModel);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
