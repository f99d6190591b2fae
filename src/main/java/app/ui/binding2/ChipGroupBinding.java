package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.dialogs.FilterViewModel;

import com.google.android.material.chip.ChipGroup;

/**
 * Base binding for a layout holding a chip group, with a settable view model.
 */
public abstract class ChipGroupBinding extends ViewDataBinding {
    public static final int VERSION = 0;
    public final ChipGroup chipGroup;
    public FilterViewModel viewModel;

    public ChipGroupBinding(Object viewModel, View view, ChipGroup filterChipGroup) {
        // The first argument 1 is passed to the base as a count alongside the root view.
        super(viewModel, view, 1);
        this.chipGroup = filterChipGroup;
    }
}
