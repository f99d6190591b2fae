/*
 * Holds two text views and the StatementQuestion they belong to. setQuestion stores the question
 * and calls invalidateAll, and getQuestion returns the stored value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.model.StatementQuestion;

public abstract class LabelPairBinding extends ViewDataBinding {


    public final TextView firstLabel;

    public final TextView secondLabel;

    public StatementQuestion state;

    /**
     * The two labels are stored as given; the question stays null until setQuestion is called.
     */
    public LabelPairBinding(Object _bindingComponent, View _root, TextView firstLabel, TextView secondLabel) {
        super(_bindingComponent, _root, 0);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }

    /** The question this row shows (the rows set it under this name). */
    public StatementQuestion getQuestion() {
        return this.state;
    }

    public void setQuestion(StatementQuestion question) {
        this.state = question;
        invalidateAll();
    }
}
