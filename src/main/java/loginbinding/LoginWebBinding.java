package loginbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.branelor.core.ui.customviews.OtpView;
import com.branelor.palmsc.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of layout/login_fragment: the sign-in card with its tabs and social buttons, the
 * card for the e-mail (code, reset) and the one-time code, and the social sign-in web view.
 */
public final class LoginWebBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final MaterialCardView cvLogin;
    public final TabLayout loginTypeTabs;
    public final ViewPager2 loginPager;
    public final TextView signInWithLabel;
    public final MaterialCardView cvLoginGoogle;
    public final MaterialCardView cvLoginMicrosoft;
    public final MaterialCardView cvLoginFb;
    public final MaterialCardView cvLoginCode;
    public final ImageButton icBackButton;
    public final TextInputEditText emailInput;
    public final MaterialButton sendCodeBtn;
    public final MaterialButton resetPasswordBtn;
    public final OtpView otpView;
    public final MaterialButton confirmBtn;
    public final MaterialButton resendCodeBtn;
    public final LinearLayout socialLoginContainer;
    public final ImageButton closeButton;
    public final WebView wvSocialLogin;
    public final ProgressBar loginProgress;

    private LoginWebBinding(FrameLayout rootView, MaterialCardView cvLogin, TabLayout loginTypeTabs, ViewPager2 loginPager, TextView signInWithLabel, MaterialCardView cvLoginGoogle, MaterialCardView cvLoginMicrosoft, MaterialCardView cvLoginFb, MaterialCardView cvLoginCode, ImageButton icBackButton, TextInputEditText emailInput, MaterialButton sendCodeBtn, MaterialButton resetPasswordBtn, OtpView otpView, MaterialButton confirmBtn, MaterialButton resendCodeBtn, LinearLayout socialLoginContainer, ImageButton closeButton, WebView wvSocialLogin, ProgressBar loginProgress) {
        this.rootView = rootView;
        this.cvLogin = cvLogin;
        this.loginTypeTabs = loginTypeTabs;
        this.loginPager = loginPager;
        this.signInWithLabel = signInWithLabel;
        this.cvLoginGoogle = cvLoginGoogle;
        this.cvLoginMicrosoft = cvLoginMicrosoft;
        this.cvLoginFb = cvLoginFb;
        this.cvLoginCode = cvLoginCode;
        this.icBackButton = icBackButton;
        this.emailInput = emailInput;
        this.sendCodeBtn = sendCodeBtn;
        this.resetPasswordBtn = resetPasswordBtn;
        this.otpView = otpView;
        this.confirmBtn = confirmBtn;
        this.resendCodeBtn = resendCodeBtn;
        this.socialLoginContainer = socialLoginContainer;
        this.closeButton = closeButton;
        this.wvSocialLogin = wvSocialLogin;
        this.loginProgress = loginProgress;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LoginWebBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.login_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginWebBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.cv_login;
            MaterialCardView cvLogin = ViewBindings.findChildViewById(rootView, id);
            if (cvLogin == null) break missingId;
            id = R.id.login_type_tabs;
            TabLayout loginTypeTabs = ViewBindings.findChildViewById(rootView, id);
            if (loginTypeTabs == null) break missingId;
            id = R.id.login_pager;
            ViewPager2 loginPager = ViewBindings.findChildViewById(rootView, id);
            if (loginPager == null) break missingId;
            id = R.id.sign_in_with_label;
            TextView signInWithLabel = ViewBindings.findChildViewById(rootView, id);
            if (signInWithLabel == null) break missingId;
            id = R.id.cv_login_google;
            MaterialCardView cvLoginGoogle = ViewBindings.findChildViewById(rootView, id);
            if (cvLoginGoogle == null) break missingId;
            id = R.id.cv_login_microsoft;
            MaterialCardView cvLoginMicrosoft = ViewBindings.findChildViewById(rootView, id);
            if (cvLoginMicrosoft == null) break missingId;
            id = R.id.cv_login_fb;
            MaterialCardView cvLoginFb = ViewBindings.findChildViewById(rootView, id);
            if (cvLoginFb == null) break missingId;
            id = R.id.cv_login_code;
            MaterialCardView cvLoginCode = ViewBindings.findChildViewById(rootView, id);
            if (cvLoginCode == null) break missingId;
            id = R.id.ic_back_button;
            ImageButton icBackButton = ViewBindings.findChildViewById(rootView, id);
            if (icBackButton == null) break missingId;
            id = R.id.email_input;
            TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) break missingId;
            id = R.id.send_code_btn;
            MaterialButton sendCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (sendCodeBtn == null) break missingId;
            id = R.id.reset_password_btn;
            MaterialButton resetPasswordBtn = ViewBindings.findChildViewById(rootView, id);
            if (resetPasswordBtn == null) break missingId;
            id = R.id.otp_view;
            OtpView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) break missingId;
            id = R.id.confirm_btn;
            MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
            if (confirmBtn == null) break missingId;
            id = R.id.resend_code_btn;
            MaterialButton resendCodeBtn = ViewBindings.findChildViewById(rootView, id);
            if (resendCodeBtn == null) break missingId;
            id = R.id.social_login_container;
            LinearLayout socialLoginContainer = ViewBindings.findChildViewById(rootView, id);
            if (socialLoginContainer == null) break missingId;
            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) break missingId;
            id = R.id.wv_social_login;
            WebView wvSocialLogin = ViewBindings.findChildViewById(rootView, id);
            if (wvSocialLogin == null) break missingId;
            id = R.id.login_progress;
            ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
            if (loginProgress == null) break missingId;
            return new LoginWebBinding((FrameLayout) rootView, cvLogin, loginTypeTabs, loginPager, signInWithLabel, cvLoginGoogle, cvLoginMicrosoft, cvLoginFb, cvLoginCode, icBackButton, emailInput, sendCodeBtn, resetPasswordBtn, otpView, confirmBtn, resendCodeBtn, socialLoginContainer, closeButton, wvSocialLogin, loginProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
