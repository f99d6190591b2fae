package app.ui.binding2;

import android.view.View;

import androidx.databinding.r_2;

/**
 * Base binding for a chip whose label comes from text.
 */
public abstract class TextChipBinding extends r_2 {
    public static final int VERSION = 0;
    public String text;

    public TextChipBinding(View layoutParams, Object obj) {
        super(0, layoutParams, obj);
    }

    /** Binds the dirty values to the views (executeBindings). */
    public abstract void e();

    /** Whether a rebind is pending (hasPendingBindings). */
    public abstract boolean l();

    /** Marks every value dirty and requests a rebind (invalidateAll). */
    public abstract void n();

    /** Handles a change of an observed field (onFieldChange). */
    public abstract boolean y(int localFieldId, int fieldId, Object object);

    @Override
    protected void executeBindings() {
        e();
    }

    @Override
    public boolean hasPendingBindings() {
        return l();
    }

    @Override
    public void invalidateAll() {
        n();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return y(localFieldId, fieldId, object);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
