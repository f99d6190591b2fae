package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.branelor.rooms.assessments.submitview.SubmitAssessmentViewModel;
import com.google.android.material.checkbox.MaterialCheckBox;

import ui.questions.AnswerChoiceUI;

/**
 * Binding for a checkbox answer choice. Besides item and viewModel it binds a separate checked
 * flag, and it has no observable fields.
 */
public abstract class SubmitItemCheckBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public AnswerChoiceUI item;
    public SubmitAssessmentViewModel viewModel;
    /**
     * Boxed so that it may be unset; executeBindings treats null as false.
     */
    public Boolean checked;
    public final MaterialCheckBox checkBox;

    public SubmitItemCheckBinding(Object obj, View view, MaterialCheckBox materialCheckBox) {
        super(obj, view, 0);
        this.checkBox = materialCheckBox;
    }

    public abstract void setChecked(Boolean bool);

    public abstract void setItem(AnswerChoiceUI answerChoiceUI);

    /** The item under the name the choice callback sets it (the choice rows call it choice). */
    public void setChoice(AnswerChoiceUI choice) {
        setItem(choice);
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /** The choice (variable 19), its checked flag (variable 18) or the view model (variable 46) by id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setItem((AnswerChoiceUI) variable);
        } else if (variableId == 18) {
            setChecked((Boolean) variable);
        } else if (variableId == 46) {
            viewModel = (SubmitAssessmentViewModel) variable;
        } else {
            return false;
        }
        return true;
    }
}
