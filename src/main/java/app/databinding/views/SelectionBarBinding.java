/*
 * Base binding for the selection bar, holding its container, its one button and a view model field
 * that the owner sets directly.
 */
package app.databinding.views;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.r_2;

import app.selection.binding.SelectionViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class SelectionBarBinding extends r_2 {
    public static final int UNSET = 0;
    public final MaterialButton cancelButton;
    public final LinearLayout container;
    /**
     * Not set through setVariable; the impl's click handler reads it and does nothing while it is
     * null.
     */
    public SelectionViewModel viewModel;

    public SelectionBarBinding(Object obj, View view, MaterialButton materialButton, LinearLayout linearLayout) {
        super(0, view, obj);
        this.cancelButton = materialButton;
        this.container = linearLayout;
    }

    /** The bar's one button, the one that saves the selection (the save-result handler's done). */
    public MaterialButton getDoneButton() {
        return this.cancelButton;
    }
}
