/*
 * Base binding for a check-box option shown in a card, holding the check box and the option.
 * inflate builds a CheckBoxCardBinding from the multiple_selection_item layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.model.AnswerOption;

public abstract class CheckBoxListBinding extends ViewDataBinding
{
    public final MaterialCheckBox checkBox;
    public AnswerOption item;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    public CheckBoxListBinding(final Object o, final View view, final MaterialCheckBox checkBox) {
        super(o, view, 0);
        this.checkBox = checkBox;
    }

    /** Inflates layout/multiple_selection_item into its binding. */
    public static CheckBoxListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and then added to parent only when attachToParent is
        // true. In that case parent must not be null.
        View root = inflater.inflate(com.branelor.palmsc.R.layout.multiple_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new CheckBoxCardBinding(root);
    }
}
