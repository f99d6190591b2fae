/*
 * Base binding for a single-choice option row that holds only the radio button. inflate builds a
 * RadioButtonItemBinding from the single_option_list_item layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

public abstract class RadioButtonBinding extends ViewDataBinding
{
    public final MaterialRadioButton button;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    public RadioButtonBinding(final Object o, final View view, final MaterialRadioButton button) {
        super(o, view, 0);
        this.button = button;
    }

    /** Inflates layout/single_option_list_item into its binding. */
    public static RadioButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added to parent only when attachToParent is true; parent must
        // be non-null in that case.
        View root = inflater.inflate(com.branelor.palmsc.R.layout.single_option_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RadioButtonItemBinding(root);
    }
}
