/*
 * Base binding for a single check-box option row, holding the check box and the option it shows.
 * inflate builds the concrete CheckBoxItemBinding from the multiple_option_list_item layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.model.AnswerOption;

public abstract class CheckBoxBinding extends ViewDataBinding
{
    public final MaterialCheckBox checkBox;
    public AnswerOption item;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    public CheckBoxBinding(final Object o, final View view, final MaterialCheckBox checkBox) {
        super(o, view, 0);
        this.checkBox = checkBox;
    }

    /** Inflates layout/multiple_option_list_item into its binding. */
    public static CheckBoxBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the binding can be built first. When
        // attachToParent is true, the root is then added to parent by hand, which needs a non-null
        // parent.
        View root = inflater.inflate(com.branelor.palmsc.R.layout.multiple_option_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CheckBoxItemBinding(root);
    }
}
