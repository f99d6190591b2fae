/*
 * Holds the views of a date question row plus the DateQuestion it shows. The constructor stores
 * each view once under its layout name and again under a second name, so two or three fields can
 * point at one view. For example, dateInput, dateText and dateResponse are all the same input.
 * setQuestion stores the question and calls invalidateAll, so the next bind pass redraws the whole
 * row from it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.r_2;

import app.model.DateQuestion;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DateQuestionBinding extends r_2 {
    /** The inputs, title and error row under the names the row code uses. */
    public final TextInputEditText dateInput;
    public final TextInputEditText timeInput;
    public final TextView requiredLabel;
    public final View divider;
    /** The date field and its layout under the names the date picker's callback uses. */
    public final TextInputLayout inputLayout;
    public final TextInputEditText dateText;

    public static final int LOCAL_FIELD_COUNT;
    public final ConstraintLayout contentLayout;
    public final TextInputLayout dateInputLayout;
    public final TextInputEditText dateResponse;
    public final AppCompatTextView questionsCounter;
    public final View requiredFieldLabel;
    public final TextInputLayout timeInputLayout;
    public final TextInputEditText timeResponse;
    public final TextView descriptionText;
    public final TextView titleText;
    public DateQuestion viewModel;

    static {
        // Zero, matching the 0 handed to the superclass constructor: this row observes no fields
        // of its own.
        LOCAL_FIELD_COUNT = 0;
    }

    public DateQuestionBinding(
            Object bindingComponent, View root,
            ConstraintLayout contentLayout, TextInputLayout dateInputLayout,
            TextInputEditText dateResponse, AppCompatTextView questionsCounter,
            View requiredFieldLabel, TextInputLayout timeInputLayout,
            TextInputEditText timeResponse, TextView descriptionText,
            TextView titleText) {
        super(0, root, bindingComponent);
        this.contentLayout = contentLayout;
        this.dateInputLayout = dateInputLayout;
        this.dateResponse = dateResponse;
        this.questionsCounter = questionsCounter;
        this.requiredFieldLabel = requiredFieldLabel;
        this.timeInputLayout = timeInputLayout;
        this.timeResponse = timeResponse;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        // The aliases copy references, not views. divider ends up as the view passed in as
        // requiredFieldLabel, and requiredLabel as titleText, so writing through either name
        // changes the same widget.
        this.dateInput = dateResponse;
        this.timeInput = timeResponse;
        this.requiredLabel = titleText;
        this.divider = requiredFieldLabel;
        this.inputLayout = dateInputLayout;
        this.dateText = dateResponse;
    }

    /** The question this row shows (the rows set it under this name). */
    public DateQuestion getQuestion() {
        return this.viewModel;
    }

    /**
     * Null is accepted. DateTimeQuestionBindingImpl then binds null strings and a false required
     * flag, which clears the row's texts on the next pass.
     */
    public void setQuestion(DateQuestion question) {
        this.viewModel = question;
        invalidateAll();
    }
}
