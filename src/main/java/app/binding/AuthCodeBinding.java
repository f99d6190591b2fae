/*
 * Holds the final view references of a screen with four buttons, four ConstraintLayouts, a text
 * field, an icon and an OtpView. It has no variables or binding logic of its own. The generated
 * subclass assigns every field once, in the constructor, and reads the text field when it binds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.branelor.core.ui.customviews.OtpView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class AuthCodeBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatImageButton backButton;

    public final Button cancelButton;

    public final MaterialButton submitButton;

    public final ConstraintLayout emailValidationLayout;

    public final ConstraintLayout authCodeLayout;

    public final TextInputEditText answerEdit;

    public final ImageView iconView;

    public final OtpView otpView;

    public final MaterialButton resendButton;

    public final ConstraintLayout cardLayout;

    /**
     * The arguments must come in this order, because the subclass passes each one from a fixed
     * slot of its mapped view array.
     */
    public AuthCodeBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageButton backButton, Button cancelButton, MaterialButton submitButton, ConstraintLayout emailValidationLayout, ConstraintLayout authCodeLayout, TextInputEditText answerEdit, ImageView iconView, OtpView otpView, MaterialButton resendButton, ConstraintLayout cardLayout) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.emailValidationLayout = emailValidationLayout;
        this.authCodeLayout = authCodeLayout;
        this.answerEdit = answerEdit;
        this.iconView = iconView;
        this.otpView = otpView;
        this.resendButton = resendButton;
        this.cardLayout = cardLayout;
    }

}
