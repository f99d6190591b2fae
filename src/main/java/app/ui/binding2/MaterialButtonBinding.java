/*
 * Abstract base for bindings that hold one MaterialButton and a FilterViewModel field, which
 * subclasses read when handling clicks.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.r_2;

import app.ui.dialogs.FilterViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class MaterialButtonBinding extends r_2 {
    public static final int VERSION = 0;
    public final MaterialButton button;
    /**
     * Not final, so code outside the binding can assign the view model directly.
     */
    public FilterViewModel viewModel;

    public MaterialButtonBinding(Object viewModel, View root, MaterialButton materialModalButton) {
        super(0, root, viewModel);
        this.button = materialModalButton;
    }
}
