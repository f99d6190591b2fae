package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentsFileUI;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;

/**
 * Views of the download dialog and the file being downloaded.
 */
public abstract class DownloadDialogBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final ProgressBar progressBar;
    public final MaterialButton downloadButton;
    public DocumentsFileUI file;

    public DownloadDialogBinding(Object bindingComponent, View root, TextView tvTitle, ProgressBar progressBar, MaterialButton downloadButton) {
        super(bindingComponent, root, 0);
        this.tvTitle = tvTitle;
        this.progressBar = progressBar;
        this.downloadButton = downloadButton;
    }

    public static DownloadDialogBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.documents_download_dialog_fragment, null, false);
    }

    public abstract void setFile(DocumentsFileUI file);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
