/*
 * Holds the views of a question row with a text input and two labels, plus a public DateQuestion
 * that the subclass reads when it binds. This class defines no setter, so code outside must assign
 * state directly.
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

public abstract class TimeInputBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleView;

    public final View divider;

    public final TextInputLayout inputLayout;

    public final TextInputEditText inputEdit;

    public final TextView requiredLabel;

    public final TextView responseLabel;

    public DateQuestion state;

    /**
     * The divider and the two labels come before the title and layouts, and the binding component
     * comes last. Callers must follow this order, not the field order.
     */
    public TimeInputBinding(View _root, View divider, TextView requiredLabel, TextView responseLabel, AppCompatTextView titleView, ConstraintLayout rootLayout, TextInputEditText inputEdit, TextInputLayout inputLayout, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.divider = divider;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.requiredLabel = requiredLabel;
        this.responseLabel = responseLabel;
    }

}
