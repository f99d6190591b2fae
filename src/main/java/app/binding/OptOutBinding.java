/*
 * Holds the two buttons of a screen that has no data variables. The generated subclass passes both
 * views in from its mapped view array.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class OptOutBinding extends ViewDataBinding {

    public final AppCompatImageButton closeButton;

    public final MaterialButton submitButton;

    public OptOutBinding(Object _bindingComponent, View _root, AppCompatImageButton closeButton, MaterialButton submitButton) {
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.submitButton = submitButton;
    }

}
