/*
 * Base binding for a question-text layout carrying a text string and the view model. setVariable
 * routes the text through the subclass's setText but stores the view model directly. The short
 * mapBindings overload passes a null data-binding component.
 */
package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitQuestionTextBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubmitAssessmentViewModel viewModel;
    public String text;

    public SubmitQuestionTextBinding(View view, Object obj) {
        // The constructor takes the view before the component. 1 is the observed local field
        // count.
        super(obj, view, 1);
    }

    public abstract void setText(String str);

    static {
        DEFAULT_VALUE = 0;
    }

    /** The text (variable 29) or the view model (variable 46) by its id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 29) {
            setText((String) variable);
        } else if (variableId == 46) {
            viewModel = (SubmitAssessmentViewModel) variable;
        } else {
            return false;
        }
        return true;
    }

    /** Maps the layout's views with no data-binding component. */
    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, android.util.SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }
}
