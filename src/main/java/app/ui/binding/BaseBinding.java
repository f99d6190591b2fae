/*
 * Minimal base for bindings that expose no view fields, passing zero observed-field slots to the
 * data binding base class.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public BaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
