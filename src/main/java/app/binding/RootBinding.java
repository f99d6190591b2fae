/*
 * Base binding for a layout that holds no views or variables of its own.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RootBinding extends ViewDataBinding {

    public RootBinding(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

}
