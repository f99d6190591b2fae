/*
 * Holds the views of a question row with a text field, plus the DateQuestion it shows, and has no
 * binding logic of its own. The constructor stores each view and exposes three of them under
 * second names. errorText is the same view as divider, container the same as rootLayout and
 * dateText the same as inputEdit.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.DateQuestion;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailInputBinding extends ViewDataBinding {


    /** The error row, the row and the date field under the names the date picker's callback uses. */
    public final View errorText;
    public final ConstraintLayout container;
    public final TextInputEditText dateText;

    public final ConstraintLayout rootLayout;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputEdit;

    public final AppCompatTextView titleView;

    public final View divider;

    public final TextView labelOne;

    public final TextView labelTwo;

    public DateQuestion state;

    /**
     * The argument order differs from the field order: the divider comes right after the root and
     * the binding component comes last. Callers must match this signature, not the field list.
     */
    public EmailInputBinding(View _root, View divider, TextView labelOne, TextView labelTwo, AppCompatTextView titleView, ConstraintLayout rootLayout, TextInputEditText inputEdit, TextInputLayout inputLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.titleView = titleView;
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.errorText = divider;
        this.container = rootLayout;
        this.dateText = inputEdit;
    }

    /** The question this row shows (the row sets it under this name). */
    public DateQuestion getQuestion() {
        return this.state;
    }

    public DateQuestion getItem() {
        return this.state;
    }

    public void setItem(DateQuestion item) {
        // getItem and getQuestion both return the value stored here; null is stored as is before
        // invalidateAll runs.
        this.state = item;
        invalidateAll();
    }
}
