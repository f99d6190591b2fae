/*
 * Abstract binding for a text input with a character counter, a submit button, an icon and a
 * label. The six view fields are fixed in the constructor. The four state fields change over time
 * and are read afresh on each rebind by the concrete subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public abstract class CharCounterInputBinding extends ViewDataBinding {
    public Boolean enabled;
    public String text;
    /**
     * Upper bound on text length for enabling submit. The subclass's updateMaxLength sets it to
     * 500.
     */
    public int maxLength;
    /**
     * Submit stays disabled unless the text is strictly longer than this value.
     */
    public int limit;
    public final MaterialButton submitButton;
    public final TextInputEditText textInput;
    public final ImageView iconView;
    public final TextInputLayout inputLayout;
    public final MaterialTextView counterView;
    public final MaterialTextView labelView;

    public CharCounterInputBinding(Object obj, View view, MaterialButton submitButton, TextInputEditText textInput, ImageView iconView, TextInputLayout inputLayout, MaterialTextView counterView, MaterialTextView labelView) {
        super(obj, view, 0);
        this.submitButton = submitButton;
        this.textInput = textInput;
        this.iconView = iconView;
        this.inputLayout = inputLayout;
        this.counterView = counterView;
        this.labelView = labelView;
    }

    public abstract void setEnabled(Boolean enabled);

    public abstract void updateMaxLength();
}
