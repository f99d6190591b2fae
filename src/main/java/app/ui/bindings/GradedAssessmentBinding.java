/*
 * Holds the views and the two variables of the graded assessment screen. setVariable routes a view
 * model or a header state into its field and marks the binding dirty. The getters expose that
 * state and the root view.
 */
package app.ui.bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.branelor.rooms.assessments.gradedview.GradedAssessmentViewModel;
import com.google.android.material.appbar.MaterialToolbar;

import models.GradedAssessmentState;

public abstract class GradedAssessmentBinding extends ViewDataBinding {
    public GradedAssessmentViewModel viewModel;

    public GradedAssessmentState assessmentState;

    public final RecyclerView recyclerView;

    public final MaterialToolbar toolbar;

    public GradedAssessmentBinding(Object obj, View view, RecyclerView recyclerView, MaterialToolbar materialToolbar) {
        // The 1 reserves one observed field slot in ViewDataBinding.
        super(obj, view, 1);
        this.recyclerView = recyclerView;
        this.toolbar = materialToolbar;
    }

    /** The header state under the name the binding reads. */
    public GradedAssessmentState getAssessment() {
        return assessmentState;
    }

    /** The screen's root view. */
    public View getRootLayout() {
        return getRoot();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model check runs first, so a null value never reaches viewModel. Null always
        // clears assessmentState instead, whatever variableId is.
        if (variable instanceof GradedAssessmentViewModel) {
            viewModel = (GradedAssessmentViewModel) variable;
            invalidateAll();
            return true;
        }
        if (variable == null || variable instanceof GradedAssessmentState) {
            assessmentState = (GradedAssessmentState) variable;
            invalidateAll();
            return true;
        }
        return false;
    }
}
