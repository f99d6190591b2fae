package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.model.AnswerOption;

/**
 * A base binding for a card that holds a checkbox, with the option stored in item.
 */
public abstract class CheckBoxListBinding extends ViewDataBinding
{
    public final MaterialCheckBox checkBox;
    public AnswerOption item;
    public static final int variableId;
    
    static {
        variableId = 0;
    }
    
    /**
     * The owning component is passed straight to the superclass, and the checkbox must already
     * have been taken from the view tree.
     */
    public CheckBoxListBinding(final Object o, final View view, final MaterialCheckBox checkBox) {
        super(o, view, 0);
        this.checkBox = checkBox;
    }
}
