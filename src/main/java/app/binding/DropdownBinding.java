/*
 * Holds the views of a multi-select question row, with a dropdown field and an option list,
 * together with the question shown in it. Setting the question stores it and calls invalidateAll,
 * so the subclass's next pass reads it and rewrites the title and description.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import app.model.MultiSelectQuestion;

public abstract class DropdownBinding extends ViewDataBinding
{

    public final AppCompatTextView counter;
    public final LinearLayout container;
    public final AutoCompleteTextView dropdown;
    public final TextInputLayout inputLayout;
    public final View divider;
    public final RecyclerView list;
    public final TextView primaryText;
    public final TextView secondaryText;
    public MultiSelectQuestion item;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    /**
     * The views are stored in the order given; the subclass decides which slot feeds which field.
     */
    public DropdownBinding(final Object o, final View view, final LinearLayout container, final AutoCompleteTextView dropdown, final TextInputLayout inputLayout, final RecyclerView list, final AppCompatTextView counter, final View divider, final TextView primaryText, final TextView secondaryText) {
        super(o, view, 0);
        this.container = container;
        this.dropdown = dropdown;
        this.inputLayout = inputLayout;
        this.list = list;
        this.counter = counter;
        this.divider = divider;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /** The question this row shows (the rows set it under this name). */
    public MultiSelectQuestion getQuestion() {
        return this.item;
    }

    /**
     * Goes through invalidateAll rather than requestRebind alone, so the subclass's dirty bit is
     * set and the new question is shown.
     */
    public void setQuestion(MultiSelectQuestion question) {
        this.item = question;
        invalidateAll();
    }

    /**
     * The row's error line and the field showing the selected count, as the option-toggle
     * callback names them.
     */
    public View getErrorText() {
        return this.divider;
    }

    /**
     * Returns the dropdown field typed as TextView, which AutoCompleteTextView extends, so callers
     * can set its text through this name.
     */
    public TextView getSelectedCount() {
        return this.dropdown;
    }
}
