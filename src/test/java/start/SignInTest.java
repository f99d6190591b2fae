package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.prefs.SecurePrefs;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Sign-in from the start (J03 e-mail or username and password, J07 terms of use, J09 kept session,
 * token refresh and sign out), against the backend replacement's users (stubs/server/seed.json).
 * The signed-out user reaches the sign-in screen by tapping the Rooms switch of the home.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class SignInTest {
    private Activity activity;

    private static SecurePrefs prefs() {
        return new SecurePrefs(RuntimeEnvironment.getApplication());
    }

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Starts the app and taps the Rooms switch: signed out, the sign-in screen opens. */
    private void openSignIn() throws Exception {
        activity = Start.launch();
        Start.settle(10_000);
        find(activity.getWindow().getDecorView(), BranelorSwitch.class).performClick();
        Start.settle(10_000);
        assertNotNull(texts().toString(), activity.findViewById(R.id.et_username));
        // the start's own messages time out before the sign-in shows its own
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Types the e-mail or username and the password, sets remember me and taps Sign in. */
    private void signIn(String login, String password, boolean rememberMe) throws Exception {
        ((TextView) activity.findViewById(R.id.et_username)).setText(login);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        ((CompoundButton) activity.findViewById(R.id.cb_remember_me)).setChecked(rememberMe);
        activity.findViewById(R.id.btn_sign_in).performClick();
        Start.settle(10_000);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The snackbar's message, or null when none shows. */
    private String snackbarText() {
        TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null || !text.isShown() ? null : text.getText().toString();
    }

    @Test
    public void guardianSignsInWithPassword() throws Exception {
        openSignIn();
        signIn("dreyes", "guardian123", true);
        List<String> texts = texts();
        System.out.println("J03 after sign-in: " + texts + " at " + ((com.branelor.app.main.activity.MainActivity) activity).navController.getCurrentDestination());
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.main_nav_host).getChildFragmentManager().getFragments()) System.out.println("fragment " + f);
        assertTrue(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
        assertTrue(prefs().getBoolean("remember_me"));
        assertEquals("dreyes", prefs().getString("remembered_email", null));
    }

    @Test
    public void staffAccountIsRefused() throws Exception {
        openSignIn();
        signIn("mlee", "staff123", false);
        System.out.println("staff: " + texts());
        assertEquals(activity.getString(R.string.staff_error_message), snackbarText());
        assertFalse(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
        assertNotNull(activity.findViewById(R.id.et_username));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        openSignIn();
        signIn("dana.reyes@example.com", "guardian124", false);
        System.out.println("wrong: " + texts());
        assertEquals("The credentials are not valid", snackbarText());
        assertFalse(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
    }

    @Test
    public void emptyPasswordShowsItsError() throws Exception {
        openSignIn();
        signIn("dreyes", "", false);
        System.out.println("empty: " + texts());
        assertEquals("Missing required parameter: password.", snackbarText());
        assertFalse(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
    }

    /** Signs in as the guardian who has not accepted the terms yet: the terms screen shows them. */
    private android.webkit.WebView openTerms() throws Exception {
        openSignIn();
        signIn("jpatel", "newparent123", false);
        android.webkit.WebView page = activity.findViewById(R.id.wv_terms_of_use);
        assertNotNull(texts().toString(), page);
        String data = org.robolectric.Shadows.shadowOf(page).getLastLoadData().data;
        String html = new String(android.util.Base64.decode(data, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(html, html.contains("By using this app you agree to use it for school purposes"));
        return page;
    }

    @Test
    public void termsAreShownAndAccepted() throws Exception {
        android.webkit.WebView page = openTerms();
        page.scrollTo(0, 1);
        View accept = activity.findViewById(R.id.btn_accept_terms_of_use);
        assertTrue(accept.isShown());
        accept.performClick();
        Start.settle(10_000);
        System.out.println("J07 accepted: " + texts());
        assertEquals("true", AppHosts.server().userValue("jpatel", "terms_accepted"));
        assertTrue(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
    }

    @Test
    public void termsDeclinedWithBack() throws Exception {
        openTerms();
        activity.onBackPressed();
        Start.settle(10_000);
        System.out.println("declined: " + texts());
        assertEquals("false", AppHosts.server().userValue("jpatel", "terms_accepted"));
        assertFalse(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
        assertNotNull(activity.findViewById(R.id.et_username));
    }
}
