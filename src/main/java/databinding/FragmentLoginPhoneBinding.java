package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.branelor.core.ui.customviews.RequiredFieldTextInputEditText;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout/phone_login_view; LoginPhoneFragment looks the views up itself.
 */
public final class FragmentLoginPhoneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AutoCompleteTextView countryCodeEt;
    public final TextInputLayout countryCodePicker;
    public final RequiredFieldTextInputEditText phoneNumberEt;
    public final TextInputLayout phoneNumberIl;
    public final MaterialButton sendAuthCodeBtn;
    public final MaterialTextView tvCodePicker;

    public FragmentLoginPhoneBinding(LinearLayout rootView, AutoCompleteTextView countryCodeEt, TextInputLayout countryCodePicker, RequiredFieldTextInputEditText phoneNumberEt, TextInputLayout phoneNumberIl, MaterialButton sendAuthCodeBtn, MaterialTextView tvCodePicker) {
        this.rootView = rootView;
        this.countryCodeEt = countryCodeEt;
        this.countryCodePicker = countryCodePicker;
        this.phoneNumberEt = phoneNumberEt;
        this.phoneNumberIl = phoneNumberIl;
        this.sendAuthCodeBtn = sendAuthCodeBtn;
        this.tvCodePicker = tvCodePicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
