/*
 * Base binding holding an included header binding, a choice RecyclerView, a spinner and the view
 * model. It has the same fields as SubmitChoicesBinding but no x_2 mapBindings overload, so a
 * subclass passes IncludedLayouts to the library's mapBindings itself.
 */
package app.databinding.submit;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitChoicesListBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubmitAssessmentViewModel viewModel;
    public final AssessmentResultBinding header;
    public final RecyclerView choicesList;
    public final AppCompatSpinner spinner;

    public SubmitChoicesListBinding(Object obj, View view, AssessmentResultBinding assessmentResultBinding, RecyclerView recyclerView, AppCompatSpinner appCompatSpinner) {
        super(obj, view, 1);
        this.header = assessmentResultBinding;
        this.choicesList = recyclerView;
        this.spinner = appCompatSpinner;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /** The view model (variable 46) by its id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 46) {
            return false;
        }
        // Stores the field without setting a dirty bit or requesting a rebind. Any other id
        // returns false.
        viewModel = (com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel) variable;
        return true;
    }
}
