package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.auth.login.ui.CountryCodeSelectorFragment;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.core.ui.customviews.OtpView;
import com.branelor.palmsc.R;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Sign-in from the start with a code the backend issues (phone number and code with the country
 * code selector, e-mail code: send, resend, confirm), through the identity provider's web page,
 * and the password reset, against the backend replacement's users (stubs/server/seed.json).
 * The signed-out user reaches the sign-in screen by tapping the Rooms switch of the home.
 */
@Config(shadows = {ShadowInstrumentationWithHosts.class, SignInCodeTest.ShadowWebViewWithoutSafeBrowsing.class})
@RunWith(RobolectricWithKeyStore.class)
public class SignInCodeTest {
    private static final String EMAIL = "dana.reyes@example.com";
    private static final String PHONE = "+12025550101";

    private Activity activity;

    /**
     * Robolectric's WebView never answers the Safe Browsing start; it answers false here, as a
     * WebView without Safe Browsing does, so the login screen sets its web view up.
     */
    @Implements(WebView.class)
    public static class ShadowWebViewWithoutSafeBrowsing extends ShadowWebView {
        @Implementation
        protected static void startSafeBrowsing(Context context, ValueCallback<Boolean> callback) {
            if (callback != null) callback.onReceiveValue(false);
        }
    }

    /** Starts the app and taps the Rooms switch: signed out, the sign-in screen opens. */
    private void openSignIn() throws Exception {
        activity = Start.launch();
        Start.settle(10_000);
        Start.findAny(activity.getWindow().getDecorView(), BranelorSwitch.class).performClick();
        Start.settle(10_000);
        assertNotNull(texts().toString(), view(R.id.login_pager));
        // the start's own messages time out before the sign-in shows its own
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private void tap(View view) throws Exception {
        view.performClick();
        Start.settle(5_000);
    }

    /** Taps the code card's button that reads this word. */
    private void tapCodeCard(int word) throws Exception {
        Start.clickText(view(R.id.cv_login_code), activity.getString(word));
        Start.settle(5_000);
    }

    private void type(int id, String text) throws Exception {
        ((TextView) view(id)).setText(text);
        Start.settle(1_000);
    }

    /** Types the code as it is pasted: the first box spreads it over the six. */
    private void typeCode(String code) throws Exception {
        ((OtpView) view(R.id.otp_view)).getEditTexts().get(0).setText(code);
        Start.settle(1_000);
    }

    private boolean signedIn() {
        return ((MainActivity) activity).getMainViewModel().isUserSignedIn();
    }


    private static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T found = fragment(f.getChildFragmentManager(), type);
            if (found != null) return found;
        }
        return null;
    }

    /** After sign-in the rooms side opens: the guardian's name and e-mail, and the class of her ward. */
    private void assertRoomsOfDanaShown() {
        List<String> texts = texts();
        assertTrue(signedIn());
        assertTrue(texts.toString(), texts.contains("Dana Reyes") && texts.contains(EMAIL) && texts.contains("Algebra I"));
    }

    /** Opens the e-mail card of the sign-in screen ("Forgot password?") and types the e-mail. */
    private void openEmailCard(String email) throws Exception {
        openSignIn();
        tap(view(R.id.btn_forgot_pwd));
        assertTrue(view(R.id.email_input).isShown());
        type(R.id.email_input, email);
    }

    @Test
    public void phoneNumberAndCodeWithTheCountrySelector() throws Exception {
        openSignIn();
        tap(((TabLayout) view(R.id.login_type_tabs)).getTabAt(1).view);
        tap(view(R.id.country_code_et));
        CountryCodeSelectorFragment sheet = fragment(((FragmentActivity) activity).getSupportFragmentManager(), CountryCodeSelectorFragment.class);
        View sheetView = sheet.requireDialog().getWindow().getDecorView();
        ((TextView) sheetView.findViewById(R.id.search_et)).setText("unit");
        Start.settle(1_000);
        List<String> countries = Start.visibleTexts(sheetView);
        assertTrue(countries.toString(), countries.contains("United States") && countries.contains("+1"));
        View row = ((ViewGroup) sheetView.findViewById(R.id.countries_rv)).getChildAt(0);
        assertTrue(((CompoundButton) row.findViewById(R.id.country_code_check)).isChecked());
        tap(row);
        assertFalse(sheet.isAdded());
        assertEquals("+1", ((TextView) view(R.id.country_code_et)).getText().toString());

        type(R.id.phone_number_et, "2025550101");
        tap(view(R.id.send_auth_code_btn));
        String code = AppHosts.server().lastCodeSentTo(PHONE);
        assertNotNull(code);
        assertTrue(view(R.id.otp_view).isShown());
        typeCode(code);
        tapCodeCard(R.string.confirm);
        Start.settle(10_000);
        assertRoomsOfDanaShown();
    }

    @Test
    public void emptyPhoneNumberShowsItsError() throws Exception {
        openSignIn();
        tap(((TabLayout) view(R.id.login_type_tabs)).getTabAt(1).view);
        tap(view(R.id.send_auth_code_btn));
        assertEquals(activity.getString(R.string.invalid_phone_number), ((TextInputLayout) view(R.id.phone_number_il)).getError().toString());
        assertNull(AppHosts.server().lastCodeSentTo(PHONE));
        assertFalse(view(R.id.otp_view).isShown());
    }

    @Test
    public void emailCodeSentResentAndConfirmed() throws Exception {
        openEmailCard(EMAIL);
        tapCodeCard(R.string.send_code);
        String first = AppHosts.server().lastCodeSentTo(EMAIL);
        assertNotNull(first);
        assertTrue(view(R.id.otp_view).isShown());
        tapCodeCard(R.string.resend_code);
        String second = AppHosts.server().lastCodeSentTo(EMAIL);
        assertNotEquals(first, second);
        typeCode(second);
        tapCodeCard(R.string.confirm);
        Start.settle(10_000);
        assertRoomsOfDanaShown();
    }

    @Test
    public void wrongCodeIsRefused() throws Exception {
        openEmailCard(EMAIL);
        tapCodeCard(R.string.send_code);
        String code = AppHosts.server().lastCodeSentTo(EMAIL);
        typeCode(code.equals("000000") ? "111111" : "000000");
        tapCodeCard(R.string.confirm);
        Start.assertSnackbar(activity, "The code is not valid");
        assertFalse(signedIn());
        assertTrue(view(R.id.otp_view).isShown());
    }

    @Test
    public void codeToAnEmptyEmailShowsTheServersError() throws Exception {
        openEmailCard("");
        tapCodeCard(R.string.send_code);
        Start.assertSnackbar(activity, "No account for this e-mail or phone number");
        assertFalse(view(R.id.otp_view).isShown());
        assertTrue(view(R.id.email_input).isShown());
    }

    @Test
    public void socialSignInThroughTheProvidersPage() throws Exception {
        openSignIn();
        tap(view(R.id.cv_login_google));
        WebView page = (WebView) view(R.id.wv_social_login);
        assertTrue(page.isShown());
        String url = Shadows.shadowOf(page).getLastLoadedUrl();
        assertEquals(AppHosts.server().baseUrls().get("idp") + "users/auth/google_oauth2_app", url);
        // The page's own part, which Robolectric's web view does not run: the form posts the
        // e-mail and password and the provider redirects back to the app with a code.
        OkHttpClient browser = new OkHttpClient.Builder().followRedirects(false).build();
        Request submit = new Request.Builder().url(url + "/callback")
            .post(new FormBody.Builder().add("email", EMAIL).add("password", "guardian123").build()).build();
        String redirect;
        try (Response response = browser.newCall(submit).execute()) {
            assertEquals(302, response.code());
            redirect = response.header("Location");
        }
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
        Start.settle(10_000);
        assertFalse(page.isShown());
        assertRoomsOfDanaShown();
    }

    @Test
    public void resetPasswordSendsTheMail() throws Exception {
        openEmailCard(EMAIL);
        tapCodeCard(R.string.reset_password);
        Start.assertSnackbar(activity, activity.getString(R.string.reset_password_success));
        assertNotNull(AppHosts.server().lastCodeSentTo(EMAIL));
        assertFalse(signedIn());
    }

    @Test
    public void resetPasswordWithoutEmailShowsItsError() throws Exception {
        openEmailCard("");
        tapCodeCard(R.string.reset_password);
        Start.assertSnackbar(activity, activity.getString(R.string.reset_password_error));
        assertNull(AppHosts.server().lastCodeSentTo(EMAIL));
    }
}
