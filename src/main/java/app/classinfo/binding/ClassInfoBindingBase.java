package app.classinfo.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.core.ui.customviews.WaitListProgress;
import com.branelor.rooms.classinfo.ui.ClassInfoViewModel;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of class_info_fragment: the views the fragment reaches and the view model the layout
 * reads. Four observed fields: isLoading, showContent, teachers and description.
 */
public abstract class ClassInfoBindingBase extends ViewDataBinding {
    public final AppCompatImageView dropDownBtn;
    public final RecyclerView recyclerViewClassesTeachers;
    public final MaterialTextView classInfoFragmentTitle;
    public final WaitListProgress waitListProgress;
    public final WebView webView;
    public ClassInfoViewModel viewModel;

    public ClassInfoBindingBase(Object bindingComponent, View root, AppCompatImageView dropDownBtn,
            RecyclerView recyclerViewClassesTeachers, MaterialTextView classInfoFragmentTitle,
            WaitListProgress waitListProgress, WebView webView) {
        super(bindingComponent, root, 4);
        this.dropDownBtn = dropDownBtn;
        this.recyclerViewClassesTeachers = recyclerViewClassesTeachers;
        this.classInfoFragmentTitle = classInfoFragmentTitle;
        this.waitListProgress = waitListProgress;
        this.webView = webView;
    }

    public void setViewModel(ClassInfoViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variable == null || variable instanceof ClassInfoViewModel) {
            setViewModel((ClassInfoViewModel) variable);
            return true;
        }
        return false;
    }
}
