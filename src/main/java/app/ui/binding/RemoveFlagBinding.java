/*
 * Exposes the remove-flag button of its layout to callers. No observable fields are registered,
 * and layoutId is fixed at 0 by the static block.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RemoveFlagBinding extends ViewDataBinding {

    public final MaterialButton removeFlagButton;

    public RemoveFlagBinding(Object bindingComponent, View view, MaterialButton removeFlagButton) {
        super(bindingComponent, view, 0);
        this.removeFlagButton = removeFlagButton;
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }
}
