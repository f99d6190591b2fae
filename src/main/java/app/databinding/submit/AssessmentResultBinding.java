package app.databinding.submit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import ui.questions.QuestionItem;

/**
 * Base for the result header, holding a score and a summary question.
 */
public abstract class AssessmentResultBinding extends ViewDataBinding {

    /**
     * Score is boxed and can be null until setScore is called.
     */
    public Integer score;

    public QuestionItem summary;

    /** The binding whose layout includes this header (a question row). */
    public ViewDataBinding mContainingBinding;

    public final ConstraintLayout rootLayout;

    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    public final MaterialTextView fourthText;

    public AssessmentResultBinding(Object obj, View view, ConstraintLayout constraintLayout, MaterialTextView materialTextView, MaterialTextView materialTextView2, MaterialTextView materialTextView3, MaterialTextView materialTextView4) {
        // No observed fields, so updates come only through the setters.
        super(obj, view, 0);
        this.rootLayout = constraintLayout;
        this.firstText = materialTextView;
        this.secondText = materialTextView2;
        this.thirdText = materialTextView3;
        this.fourthText = materialTextView4;
    }

    /**
     * Sets the score on the binding.
     */
    public abstract void setScore(Integer integer);

    /**
     * Sets the summary question on the binding.
     */
    public abstract void setSummary(QuestionItem questionItem);

    /** The question, under the name the question rows set it. */
    public void setItem(QuestionItem questionItem) {
        setSummary(questionItem);
    }

    /** The number of questions, under the name the question rows set it. */
    public void setViewModel(Integer questionCount) {
        setScore(questionCount);
    }

    /** The question (variable 19) or the number of questions (variable 28) set by its id. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 19) {
            setSummary((QuestionItem) variable);
        } else if (variableId == 28) {
            setScore((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    /** Maps the layout's views with no data-binding component. */
    protected static Object[] mapBindings(View root, int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    /**
     * Runs the pending bindings of this header now, from its containing binding's pass (as a
     * generated binding runs an included one: not through the containing binding again).
     */
    public void g() {
        executeBindingsOn(this);
    }
}
