package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.media.settings.ui.SettingsFragment;
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * The settings screens from the start. Signed out they open from the sections
 * menu's settings button; signed in (the guardian, through the Rooms switch) from the rooms menu's.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class SettingsTest {
    private MainActivity activity;

    /** Signed out: the menu button, then the sections menu's settings button. */
    private List<String> openSettings() throws Exception {
        activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        activity.getBinding().labelView.performClick();
        Start.settle(10_000);
        View menu = activity.getSupportFragmentManager().findFragmentByTag("SectionsMenuFragment").getView();
        menu.findViewById(R.id.b_settings).performClick();
        Start.settle(10_000);
        return texts();
    }

    /** Signs the guardian in through the Rooms switch, then taps the rooms menu's settings button. */
    private List<String> openSettingsSignedIn() throws Exception {
        activity = (MainActivity) Start.signedInAsGuardian();
        tap(activity.findViewById(R.id.btn_class_settings));
        return texts();
    }

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    private void tap(View view) throws Exception {
        assertNotNull(texts().toString(), view);
        view.performClick();
        Start.settle(10_000);
    }

    /** The screens' back arrow: the toolbar's up arrow, tapped. */
    private void up() throws Exception {
        Start.tapUp(activity);
    }

    @Test
    public void settingsHomeShowsTheAccountAndSignsOut() throws Exception {
        List<String> texts = openSettingsSignedIn();
        // the guardian's selected ward (rooms user info), the app language, the version
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.student_formatted, "Alex Reyes")));
        assertTrue(texts.toString(), texts.contains("English"));
        assertEquals("3.27.0", text(R.id.version_text));
        // the support link opens the in-app web view under its title
        tap(findText(activity.getWindow().getDecorView(), activity.getString(R.string.help)));
        assertEquals(texts().toString(), List.of(activity.getString(R.string.help)), texts());
        up();
        assertTrue(activity.getMainViewModel().isUserSignedIn());
        tap(findText(activity.getWindow().getDecorView(), activity.getString(R.string.settings_sign_out)));
        assertFalse(activity.getMainViewModel().isUserSignedIn());
        System.out.println("SIGNED OUT " + texts());
    }

    @Test
    public void signedOutSettingsOpenFromTheSectionsMenuWithoutAStudent() throws Exception {
        List<String> texts = openSettings();
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.student_formatted, "").trim()));
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.settings_sign_out)));
    }

    @Test
    public void timeZoneIsChosenFromTheServersList() throws Exception {
        openSettingsSignedIn();
        tap(activity.findViewById(R.id.card_notifications));
        assertTrue(texts().toString(), texts().contains("Eastern Time (US & Canada)"));
        tap(activity.findViewById(R.id.cv_timezone));
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Hawaii"));
        assertTrue(texts.toString(), texts.contains("Pacific Time (US & Canada)"));
        tap(findText(activity.getWindow().getDecorView(), "Pacific Time (US & Canada)"));
        tap(findText(activity.getWindow().getDecorView(), activity.getString(R.string.save)));
        // saved on the server; the list closes and the notifications screen shows the new zone
        assertEquals("Pacific Time (US & Canada)", AppHosts.server().userValue("dreyes", "time_zone"));
        texts = texts();
        assertTrue(texts.toString(), texts.contains("Pacific Time (US & Canada)"));
        assertFalse(texts.toString(), texts.contains("Hawaii"));
    }

    @Test
    public void messagesEmailTurnedOffAndAnnouncementsEmailOn() throws Exception {
        openSettingsSignedIn();
        tap(activity.findViewById(R.id.card_notifications));
        // the seed: messages by e-mail on, announcements off
        assertEquals(List.of(activity.getString(R.string.email_on), activity.getString(R.string.email_off)),
            List.of(text(R.id.tv_messages_status), text(R.id.tv_announcements_status)));
        tap(findText(activity.findViewById(R.id.switchList), activity.getString(R.string.title_messages_list_fragment)));
        CompoundButton email = Start.find(activity.getWindow().getDecorView(), CompoundButton.class);
        assertTrue(email.isChecked());
        tap(email);
        assertFalse(AppHosts.server().notificationEnabled("dreyes", "rooms-chat", "email"));
        up();
        assertEquals(activity.getString(R.string.email_off), text(R.id.tv_messages_status));
        // announcements by e-mail: off, turned on
        tap(findText(activity.findViewById(R.id.switchList), activity.getString(R.string.stream_tab_announcements)));
        email = Start.find(activity.getWindow().getDecorView(), CompoundButton.class);
        assertFalse(email.isChecked());
        tap(email);
        assertTrue(AppHosts.server().notificationEnabled("dreyes", "rooms-announcements", "email"));
        up();
        assertEquals(activity.getString(R.string.email_on), text(R.id.tv_announcements_status));
    }

    /**
     * The settings home's pickers, as the signed-in guardian uses them. The default school is
     * picked from the server's schools and saved in the prefs; the schools followed are picked and
     * saved in the device's stored schools, and the sheet ends once they are; the app language is
     * picked from the app's languages and saved in the prefs and the app's locale. The cards show
     * each pick.
     */
    @Test
    public void defaultSchoolSchoolsFollowedAndLanguageArePicked() throws Exception {
        openSettingsSignedIn();
        SettingsFragment settings = Start.shown(activity, SettingsFragment.class);
        SharedPreferences prefs = settings.getViewModel().getDefaultSchoolIdUseCase().getRepository().getLocalSource()
            .getPreferencesStore().getSharedPreferences();

        // the default school: the sheet lists the server's schools; one is picked and the sheet closes
        tap(activity.findViewById(R.id.card_default_organization));
        View sheet = sheet();
        System.out.println("default school: " + Start.visibleTexts(sheet));
        assertTrue(Start.visibleTexts(sheet).toString(), Start.visibleTexts(sheet).containsAll(List.of("Palmetto High School", "Palmetto Middle School")));
        assertTrue(Start.shown(activity, SelectionBottomSheetDialog.class).getBinding().searchView.isShown());
        tap(findText(sheet, "Palmetto Middle School"));
        tap(Start.shown(activity, SelectionBottomSheetDialog.class).getDoneBinding().cancelButton);
        assertEquals(5013L, prefs.getLong("default_school_id", -1));
        assertNull(Start.shown(activity, SelectionBottomSheetDialog.class));
        assertEquals("Palmetto Middle School", text(R.id.subtitle_text));

        // the schools followed: a pick, then Save; the sheet ends once the schools are saved
        tap(activity.findViewById(R.id.card_timezone));
        SelectionBottomSheetDialog<?> followed = Start.shown(activity, SelectionBottomSheetDialog.class);
        assertNotNull(texts().toString(), followed);
        System.out.println("my schools: " + Start.visibleTexts(sheet()));
        tap(findText(sheet(), "Palmetto High School"));
        tap(followed.getDoneBinding().cancelButton);
        System.out.println("followed: " + texts());
        assertFalse(followed.isAdded());
        assertEquals(Boolean.FALSE, followed.getViewModel().isLoading.getValue());
        List<String> names = new java.util.ArrayList<>();
        for (domain.School school : settings.getViewModel().getOrganizationsState().getValue()) names.add(school.getName());
        assertEquals(List.of("Palmetto High School"), names);
        assertEquals(activity.getResources().getQuantityString(R.plurals.organization_count, 1, 1), text(R.id.footer_text));

        // the app language: the sheet lists the app's languages; one is picked
        tap(activity.findViewById(R.id.card_language));
        assertTrue(Start.visibleTexts(sheet()).toString(), Start.visibleTexts(sheet()).contains("English"));
        tap(findText(sheet(), "Español"));
        tap(Start.shown(activity, SelectionBottomSheetDialog.class).getDoneBinding().cancelButton);
        System.out.println("language: " + texts());
        assertEquals("es", prefs.getString("preferred_language_code", null));
        assertEquals("es", androidx.appcompat.app.AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertEquals("Español", text(R.id.title_text));
    }

    /** The shown bottom sheet's window. */
    private static View sheet() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

}
