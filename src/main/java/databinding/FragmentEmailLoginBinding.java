package databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/email_login_view; LoginUserPasswordFragment looks the views up itself.
 */
public final class FragmentEmailLoginBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MaterialButton btnForgotPwd;
    public final MaterialButton btnSignIn;
    public final MaterialCheckBox cbRememberMe;
    public final RequiredFieldTextInputEditText etPassword;
    public final RequiredFieldTextInputEditText etUsername;
    public final TextInputLayout tilPassword;
    public final TextInputLayout tilUsername;
    public final MaterialTextView tvPassword;
    public final MaterialTextView tvUsername;

    public FragmentEmailLoginBinding(LinearLayout rootView, MaterialButton btnForgotPwd, MaterialButton btnSignIn, MaterialCheckBox cbRememberMe, RequiredFieldTextInputEditText etPassword, RequiredFieldTextInputEditText etUsername, TextInputLayout tilPassword, TextInputLayout tilUsername, MaterialTextView tvPassword, MaterialTextView tvUsername) {
        this.rootView = rootView;
        this.btnForgotPwd = btnForgotPwd;
        this.btnSignIn = btnSignIn;
        this.cbRememberMe = cbRememberMe;
        this.etPassword = etPassword;
        this.etUsername = etUsername;
        this.tilPassword = tilPassword;
        this.tilUsername = tilUsername;
        this.tvPassword = tvPassword;
        this.tvUsername = tvUsername;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
