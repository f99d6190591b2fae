package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
 * Sign-in from the start (e-mail or username and password, terms of use, kept session,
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

    /** Starts the app and taps the Rooms switch of the home. */
    private void startAndTapRooms() throws Exception {
        activity = Start.launch();
        Start.settle(10_000);
        Start.findAny(activity.getWindow().getDecorView(), BranelorSwitch.class).performClick();
        Start.settle(10_000);
    }

    /** Signed out, the Rooms switch opens the sign-in screen. */
    private void openSignIn() throws Exception {
        activity = Start.openSignIn();
    }

    /** Types the e-mail or username and the password, sets remember me and taps Sign in. */
    private void signIn(String login, String password, boolean rememberMe) throws Exception {
        ((TextView) activity.findViewById(R.id.et_username)).setText(login);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        ((CompoundButton) activity.findViewById(R.id.cb_remember_me)).setChecked(rememberMe);
        activity.findViewById(R.id.btn_sign_in).performClick();
        Start.settle(10_000);
    }

    /** Settles after a step that ends on the rooms side (the rooms menu or the class stream). */
    private static void settleIntoRooms() throws Exception {
        Start.settle(10_000);
    }


    @Test
    public void guardianSignsInWithPassword() throws Exception {
        openSignIn();
        signIn("dreyes", "guardian123", true);
        List<String> texts = texts();
        // the guardian's rooms menu: the account and the classes of the selected ward
        assertTrue(texts.toString(), texts.contains("Dana Reyes"));
        assertTrue(texts.toString(), texts.contains("Algebra I"));
        assertTrue(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
        assertTrue(prefs().getBoolean("remember_me"));
        assertEquals("dreyes", prefs().getString("remembered_email", null));
    }

    @Test
    public void roomsOnlyStartOpensSignInAndSignsIn() throws Exception {
        AppHosts.server().keepSubscriptions("rooms", "chat");
        activity = Start.launch();
        Start.settle(10_000);
        assertNotNull(texts().toString(), activity.findViewById(R.id.et_username));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        ((TextView) activity.findViewById(R.id.et_username)).setText("areyes");
        ((TextView) activity.findViewById(R.id.et_password)).setText("student123");
        activity.findViewById(R.id.btn_sign_in).performClick();
        settleIntoRooms();
        assertTrue(main(activity).isUserSignedIn());
    }

    @Test
    public void staffAccountIsRefused() throws Exception {
        openSignIn();
        signIn("mlee", "staff123", false);
        System.out.println("staff: " + texts());
        Start.assertSnackbar(activity, activity.getString(R.string.staff_error_message));
        assertFalse(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
        assertEquals("", prefs().getString("refresh_token", null));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        openSignIn();
        signIn("dana.reyes@example.com", "guardian124", false);
        System.out.println("wrong: " + texts());
        Start.assertSnackbar(activity, "The credentials are not valid");
        assertFalse(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
    }

    @Test
    public void emptyPasswordShowsItsError() throws Exception {
        openSignIn();
        signIn("dreyes", "", false);
        System.out.println("empty: " + texts());
        Start.assertSnackbar(activity, "Missing required parameter: password.");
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
        Start.clickText(activity.getWindow().getDecorView(), activity.getString(R.string.accept_dialog));
        settleIntoRooms();
        System.out.println("accepted: " + texts());
        assertEquals("true", AppHosts.server().userValue("jpatel", "terms_accepted"));
        assertTrue(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
    }

    @Test
    public void termsDeclinedWithBack() throws Exception {
        openTerms();
        activity.onBackPressed();
        settleIntoRooms();
        System.out.println("declined: " + texts());
        assertEquals("false", AppHosts.server().userValue("jpatel", "terms_accepted"));
        assertFalse(((com.branelor.app.main.activity.MainActivity) activity).getMainViewModel().isUserSignedIn());
        assertEquals("", prefs().getString("refresh_token", null));
    }

    private static com.branelor.app.main.activity.MainActivityViewModel main(Activity a) {
        return ((com.branelor.app.main.activity.MainActivity) a).getMainViewModel();
    }

    @Test
    public void keptSessionResumes() throws Exception {
        // what a run that signed in with remember me left in the prefs: a live refresh token
        okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
            .url(AppHosts.server().baseUrls().get("auth") + "oauth/token")
            .post(okhttp3.RequestBody.create("{\"email\":\"dreyes\",\"password\":\"guardian123\",\"grant_type\":\"password\"}",
                okhttp3.MediaType.get("application/json")))
            .build()).execute();
        String kept = com.google.gson.JsonParser.parseString(reply.body().string()).getAsJsonObject().get("refresh_token").getAsString();
        prefs().setString("refresh_token", kept);
        prefs().setBoolean("remember_me", true);
        prefs().setString("remembered_email", "dreyes");
        startAndTapRooms();
        List<String> texts = texts();
        System.out.println("resumed: " + texts);
        assertTrue(main(activity).isUserSignedIn());
        assertTrue(texts.toString(), texts.contains("Dana Reyes"));
        assertNotEquals(kept, prefs().getString("refresh_token", null));
    }

    @Test
    public void expiredTokenIsRefreshed() throws Exception {
        openSignIn();
        signIn("dreyes", "guardian123", false);
        String first = prefs().getString("refresh_token", null);
        AppHosts.server().expireAccessTokens();
        // picking another class of the ward asks the rooms API for its settings with the expired token
        activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title).performClick();
        Start.settle(5_000);
        Start.clickText(activity.getWindow().getDecorView(), "Biology");
        Start.settle(10_000);
        TextView selected = activity.findViewById(R.id.tv_rooms_menu_selected_class);
        System.out.println("expired then: " + texts() + " selected " + selected.getText());
        assertEquals("Biology", selected.getText().toString());
        assertNotEquals(first, prefs().getString("refresh_token", null));
        assertTrue(main(activity).isUserSignedIn());
    }

    @Test
    public void signOutDeletesTheDeviceToken() throws Exception {
        openSignIn();
        signIn("dreyes", "guardian123", false);
        // the push SDK hands the service its token; signed in, it is recorded for the account
        String token = com.google.firebase.messaging.FirebaseMessaging.getInstance().getToken().getResult();
        org.robolectric.Robolectric.buildService(com.branelor.app.application.fcm.BlackHatFirebaseMessagingService.class).create().get().onNewToken(token);
        Start.settle(5_000);
        assertTrue(AppHosts.server().deviceTokensOf("dreyes").contains(token));
        // the rooms menu's settings, then sign out
        activity.findViewById(R.id.btn_class_settings).performClick();
        Start.settle(10_000);
        activity.findViewById(R.id.logout_button).performClick();
        Start.settle(10_000);
        System.out.println("signed out: " + texts());
        assertFalse(AppHosts.server().deviceTokensOf("dreyes").contains(token));
        assertFalse(main(activity).isUserSignedIn());
        assertEquals("", prefs().getString("refresh_token", null));
    }
}
