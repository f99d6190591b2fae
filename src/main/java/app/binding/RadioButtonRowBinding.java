/*
 * Base binding for a single-selection row that holds only its radio button. inflate builds a
 * RadioButtonOptionBinding from the single_selection_item layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioButtonRowBinding extends ViewDataBinding
{
    public final MaterialRadioButton button;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    public RadioButtonRowBinding(final Object o, final View view, final MaterialRadioButton button) {
        super(o, view, 0);
        this.button = button;
    }

    /** Inflates layout/single_selection_item into its binding. */
    public static RadioButtonRowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only when attachToParent is true, which needs
        // a non-null parent.
        View root = inflater.inflate(com.branelor.palmsc.R.layout.single_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RadioButtonOptionBinding(root);
    }
}
