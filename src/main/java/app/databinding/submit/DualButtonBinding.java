/*
 * Abstract base for a layout with two buttons, exposed as firstButton and secondButton. The super
 * call observes no fields, so a subclass only supplies the mapped views.
 */
package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DualButtonBinding extends ViewDataBinding {

    public final MaterialButton firstButton;

    public final MaterialButton secondButton;

    public static final int DEFAULT_INDEX = 0;

    public DualButtonBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2) {
        super(obj, view, 0);
        this.firstButton = materialButton;
        this.secondButton = materialButton2;
    }

}
