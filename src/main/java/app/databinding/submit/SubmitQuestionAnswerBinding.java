/*
 * Base binding for a text-answer question. It holds the answer input and its layout, the header
 * text, the included header binding, the question and the view model. setVariable assigns the
 * question or view model straight to its field and then invalidates everything, so the next pass
 * rebinds all views, not just the changed one. setViewModel is left to the subclass.
 */
package app.databinding.submit;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ui.questions.QuestionTextUI;

public abstract class SubmitQuestionAnswerBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public SubmitAssessmentViewModel viewModel;
    public QuestionTextUI item;
    public final TextInputEditText answerInput;
    public final TextInputLayout answerLayout;
    public final AssessmentResultBinding header;
    public final MaterialTextView headerText;

    public SubmitQuestionAnswerBinding(Object obj, View view, TextInputEditText textInputEditText, AssessmentResultBinding assessmentResultBinding, TextInputLayout textInputLayout, MaterialTextView materialTextView) {
        // Declares one observed local field, slot 0, which the subclass uses for the header
        // include.
        super(obj, view, 1);
        this.answerInput = textInputEditText;
        this.header = assessmentResultBinding;
        this.answerLayout = textInputLayout;
        this.headerText = materialTextView;
    }

    public abstract void setViewModel(SubmitAssessmentViewModel submitAssessmentViewModel);

    static {
        DEFAULT_VALUE = 0;
    }

    /** Maps the layout's views; the root's included layouts as the x_2 holder lists them. */
    protected static Object[] mapBindings(DataBindingComponent component, View root, int numBindings, app.core.x_2 includes, android.util.SparseIntArray viewsWithIds) {
        // A null holder throws NullPointerException here. The include entries are attached to the
        // root, view index 0.
        IncludedLayouts included = new IncludedLayouts(includes.bindingCount);
        included.setIncludes(0, includes.layouts, includes.indexes, includes.layoutIds);
        return mapBindings(component, root, numBindings, included, viewsWithIds);
    }

    /** The question (variable 19) or the view model (variable 46) by its id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            item = (QuestionTextUI) variable;
        } else if (variableId == 46) {
            viewModel = (SubmitAssessmentViewModel) variable;
        } else {
            return false;
        }
        // Reached only for ids 19 and 46. Other ids return false before touching the flags.
        invalidateAll();
        return true;
    }
}
