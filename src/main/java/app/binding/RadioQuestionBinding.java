/*
 * Holds the views of a single-choice question row, plus the SingleSelectQuestion that the subclass
 * reads when it binds. The constructor stores each view and gives three of them a second name.
 * titleView is titleText, errorText is requiredLabel and inputLayout is rootLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.SingleSelectQuestion;

public abstract class RadioQuestionBinding extends ViewDataBinding {
    /** The title, the error label and the row under the names the row code uses. */
    public final AppCompatTextView titleView;
    public final TextView errorText;
    public final ConstraintLayout inputLayout;


    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final RadioGroup radioGroup;

    public final View divider;

    public final TextView requiredLabel;

    public final TextView sectionLabel;

    public SingleSelectQuestion state;

    /**
     * The argument order must match the subclass's call, which takes each view from a fixed slot
     * of its mapped array.
     */
    public RadioQuestionBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatTextView titleText, RadioGroup radioGroup, View divider, TextView requiredLabel, TextView sectionLabel) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.radioGroup = radioGroup;
        this.divider = divider;
        this.requiredLabel = requiredLabel;
        this.sectionLabel = sectionLabel;
        this.titleView = titleText;
        this.errorText = requiredLabel;
        this.inputLayout = rootLayout;
    }

    /** The question this row shows (the rows set it under this name). */
    public SingleSelectQuestion getQuestion() {
        return this.state;
    }

    public void setQuestion(SingleSelectQuestion question) {
        // The question is stored as given, null included, and invalidateAll then marks the row for
        // a full rebind.
        this.state = question;
        invalidateAll();
    }
}
