package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.DocumentsListViewModel;
import com.branelor.materials.documents.ui.models.DocumentFolder;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Views of a folder row of the documents list, with the folder it shows and the list's view model.
 */
public abstract class DocumentFolderItemBaseBinding extends ViewDataBinding {
    public final AppCompatImageView ivFolderIcon;
    public final MaterialTextView tvFolderName;
    public final MaterialButton btnAction;
    public DocumentFolder folder;
    public DocumentsListViewModel viewModel;

    public DocumentFolderItemBaseBinding(Object bindingComponent, View root, AppCompatImageView ivFolderIcon, MaterialTextView tvFolderName,
                                         MaterialButton btnAction) {
        super(bindingComponent, root, 0);
        this.ivFolderIcon = ivFolderIcon;
        this.tvFolderName = tvFolderName;
        this.btnAction = btnAction;
    }

    public static DocumentFolderItemBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.documents_folder_item, root, attachToRoot);
    }

    public abstract void setFolder(DocumentFolder folder);

    public void setViewModel(DocumentsListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
