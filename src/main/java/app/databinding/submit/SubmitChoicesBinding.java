/*
 * Base data binding for the choices layout. It holds the included header binding, the choice
 * RecyclerView, the spinner and the view model set by id. Its mapBindings overload converts the
 * x_2 holder's include data to IncludedLayouts, so a subclass can map its views once and hand them
 * to this constructor.
 */
package app.databinding.submit;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;

public abstract class SubmitChoicesBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubmitAssessmentViewModel viewModel;
    public final AssessmentResultBinding header;
    public final RecyclerView choicesList;
    public final AppCompatSpinner spinner;

    public SubmitChoicesBinding(Object obj, View view, AssessmentResultBinding assessmentResultBinding, RecyclerView recyclerView, AppCompatSpinner appCompatSpinner) {
        // The 1 is the count of observed local fields. Field 0 is the header include, whose
        // changes reach the subclass's onFieldChange.
        super(obj, view, 1);
        this.header = assessmentResultBinding;
        this.choicesList = recyclerView;
        this.spinner = appCompatSpinner;
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /** Maps the layout's views; the root's included layouts as the x_2 holder lists them. */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, app.core.x_2 includes, android.util.SparseIntArray viewsWithIds) {
        // Reads includes.bindingCount, so a null holder throws NullPointerException. The entries
        // are registered for the view at index 0, the root.
        IncludedLayouts included = new IncludedLayouts(includes.bindingCount);
        included.setIncludes(0, includes.layouts, includes.indexes, includes.layoutIds);
        return mapBindings(component, root, numBindings, included, viewsWithIds);
    }

    /** The view model (variable 46) by its id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != 46) {
            return false;
        }
        // Only stores the view model. No dirty bit is set and no rebind is requested.
        viewModel = (SubmitAssessmentViewModel) variable;
        return true;
    }
}
