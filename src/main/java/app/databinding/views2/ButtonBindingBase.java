/*
 * Base data binding for a view whose root is a single MaterialButton. The 0 passed to the super
 * constructor means it observes no fields. It forwards ViewDataBinding's onFieldChange, with the
 * arguments reordered, to an abstract method.
 */
package app.databinding.views2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonBindingBase extends ViewDataBinding {

    public static final int NO_DIRTY_FLAGS = 0;
    public final MaterialButton mboundView0;
    public int dirtyFlags;

    public ButtonBindingBase(Object o, View view, MaterialButton materialButton) {
        super(o, view, 0);
        this.mboundView0 = materialButton;
    }

    /** Handles a change of an observed field; the subclasses take the field id before the object. */
    public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return onFieldChange(localFieldId, fieldId, object);
    }

    /**
     * Returns false for every id, so setting a variable through the generic binding API has no
     * effect.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
