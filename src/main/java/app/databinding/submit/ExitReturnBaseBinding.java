/*
 * Abstract base for a layout with an exit button and a return button. The super call observes no
 * fields, so a subclass only hands over the two mapped buttons.
 */
package app.databinding.submit;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ExitReturnBaseBinding extends ViewDataBinding {

    public final MaterialButton exitButton;
    public final MaterialButton returnButton;

    public static final int DEFAULT_INDEX = 0;

    public ExitReturnBaseBinding(Object obj, View view, MaterialButton materialButton, MaterialButton materialButton2) {
        super(obj, view, 0);
        this.exitButton = materialButton;
        this.returnButton = materialButton2;
    }

}
