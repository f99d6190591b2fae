package app.documents.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.branelor.materials.documents.ui.models.DocumentOptions;
import com.branelor.palmsc.R;

/**
 * The options of the document sheet and the document they act on.
 */
public abstract class DocumentsInteractionDialogBindingBase extends ViewDataBinding {
    public final TextView previewOption;
    public final TextView previewFlowOption;
    public final TextView listOnlyOption;
    public final TextView secondaryListOption;
    public final TextView downloadOption;
    public DocumentOptions documentOptions;

    public DocumentsInteractionDialogBindingBase(Object bindingComponent, View root, TextView previewOption, TextView previewFlowOption,
                                                 TextView listOnlyOption, TextView secondaryListOption, TextView downloadOption) {
        super(bindingComponent, root, 0);
        this.previewOption = previewOption;
        this.previewFlowOption = previewFlowOption;
        this.listOnlyOption = listOnlyOption;
        this.secondaryListOption = secondaryListOption;
        this.downloadOption = downloadOption;
    }

    public static DocumentsInteractionDialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.documents_interaction_dialog, root, attachToRoot);
    }

    public void setDocumentOptions(DocumentOptions documentOptions) {
        this.documentOptions = documentOptions;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
