/*
 * Holds the views of a question row that has a text answer field, plus the MultipleChoiceQuestion
 * that the generated subclass reads when it binds. The constructor takes each view from the
 * caller. It also stores the answer field under two more names, so inputEdit, etAnswerResponse and
 * answerInput all point at one TextInputEditText.
 */
package app.binding;

import app.model.FieldItem;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.MultipleChoiceQuestion;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class AnswerInputBinding extends ViewDataBinding {
    /** The answer input under the names the row code uses. */
    public final TextInputEditText etAnswerResponse;
    public final TextInputEditText answerInput;


    public final ConstraintLayout rootLayout;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputEdit;

    public final AppCompatTextView titleView;

    public final View divider;

    public final TextView requiredLabel;

    public final TextView counterView;

    public MultipleChoiceQuestion state;

    /**
     * The view arguments must come in this order, because the subclass passes each one from a
     * fixed slot of its mapped view array.
     */
    public AnswerInputBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextInputLayout inputLayout, TextInputEditText inputEdit, AppCompatTextView titleView, View divider, TextView requiredLabel, TextView counterView) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.titleView = titleView;
        this.divider = divider;
        this.requiredLabel = requiredLabel;
        this.counterView = counterView;
        this.etAnswerResponse = inputEdit;
        this.answerInput = inputEdit;
    }

    /** The question this row shows (the rows set it under this name). */
    public FieldItem getQuestion() {
        return this.state;
    }

    public void setQuestion(FieldItem question) {
        // The cast throws ClassCastException unless the item is a MultipleChoiceQuestion; null
        // passes the cast and is stored as is.
        this.state = (MultipleChoiceQuestion) question;
        requestRebind();
    }
}
