/*
 * Thin base over ViewDataBinding. Both constructors pass 0 upward, so the int in the
 * three-argument form is ignored.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ViewBindingBase extends ViewDataBinding {
    public ViewBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }

    public ViewBindingBase(Object obj, View view, int i) {
        super(obj, view, 0);
    }
}
