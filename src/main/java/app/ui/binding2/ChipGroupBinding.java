package app.ui.binding2;

import android.view.View;

import androidx.databinding.r_2;

import app.ui.dialogs.FilterViewModel;

import com.google.android.material.chip.ChipGroup;

/**
 * Base binding for a layout holding a chip group, with a settable view model.
 */
public abstract class ChipGroupBinding extends r_2 {
    public static final int VERSION = 0;
    public final ChipGroup chipGroup;
    public FilterViewModel viewModel;

    public ChipGroupBinding(Object viewModel, View view, ChipGroup filterChipGroup) {
        // The first argument 1 is passed to the base as a count alongside the root view.
        super(1, view, viewModel);
        this.chipGroup = filterChipGroup;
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
