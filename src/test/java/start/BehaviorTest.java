package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.branelor.palmsc.R;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Behaviour from the start: the guardian signs in, opens Behavior for her ward Alex in
 * Algebra I, reads the teacher's note and replies to it (the reply reaches the chat service), and
 * reads the activity log; all from the backend replacement (stubs/server/classrooms.json "pbis").
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class BehaviorTest {
    private Activity activity;

    private View root() {
        return activity.getWindow().getDecorView();
    }

    @After
    public void deviceZoneBack() {
        TimeZone.setDefault(null);
    }

    /**
     * The note's reply goes to its author, the teacher, in the class's chat thread with the guardian.
     * On a device in Hawaii (UTC-10) the note written yesterday at 9:00 UTC is dated the day before, at 11:00 PM.
     */
    @Test
    public void noteIsReadAndRepliedTo() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Pacific/Honolulu"));
        openBehavior("dreyes", "guardian123");
        Start.clickText(root(), "Notes");
        Start.settle(5_000);
        List<String> texts = Start.visibleTexts(root());
        System.out.println("notes: " + texts);
        assertTrue(texts.toString(), texts.contains("Alex explained slopes to the group today."));
        String dayBefore = LocalDate.now(ZoneOffset.UTC).minusDays(2).format(DateTimeFormatter.ofPattern("EEEE, MMM d", Locale.US));
        assertTrue(texts.toString(), texts.contains(dayBefore + " at 11:00 PM"));

        View notes = activity.findViewById(R.id.notes_recycler_view);
        ((TextView) notes.findViewById(R.id.et_message_text)).setText("Thank you, we talked about it at home.");
        notes.findViewById(R.id.btn_send_message).performClick();
        String reply = "Thank you, we talked about it at home.";
        List<String> thread = List.of();
        for (int i = 0; i < 100 && !thread.contains(reply); i++) {
            Start.settle(200);
            thread = AppHosts.server().chatMessagesBetween("c-101", "1001", "3001");
        }
        assertEquals(thread.toString(), reply, thread.get(thread.size() - 1));
        List<String> about = AppHosts.server().chatAssociationsBetween("c-101", "1001", "3001");
        String association = about.get(about.size() - 1);
        assertTrue(association, association.contains("\"nt-1\"") && association.contains("RESOURCE_TYPE_PBIS")
            && association.contains("Behavior note for Alex on"));
    }

    /** The overview's header names the student and her points; the activity log lists what she was given. */
    @Test
    public void activityLogListsTheIncentives() throws Exception {
        openBehavior("dreyes", "guardian123");
        List<String> overview = Start.visibleTexts(root());
        System.out.println("overview: " + overview);
        assertTrue(overview.toString(), overview.contains("Alex Reyes") && overview.contains("12"));

        Start.clickText(root(), "Activity Log");
        Start.settle(5_000);
        List<String> log = Start.visibleTexts(activity.findViewById(R.id.activity_log_recycler_view));
        System.out.println("activity log: " + log);
        assertTrue(log.toString(), log.contains("Helped a classmate") && log.contains("+5 points"));
        assertTrue(log.toString(), log.contains("Phone out in class") && log.contains("-3 points"));
        // once loaded, the log is no longer under the loading shimmer
        View logScreen = (View) activity.findViewById(R.id.activity_log_recycler_view).getParent().getParent();
        assertFalse(logScreen.findViewById(R.id.shimmer_frame_layout).isShown());
    }

    /** The notes and their replies are the guardian's: the student herself gets the overview and the log only. */
    @Test
    public void studentHasNoNotesTab() throws Exception {
        openBehavior("areyes", "student123");
        List<String> texts = Start.visibleTexts(root());
        System.out.println("student: " + texts);
        assertTrue(texts.toString(), texts.contains("Alex Reyes") && texts.contains("Activity Log"));
        assertFalse(texts.toString(), texts.contains("Notes"));
    }

    /** Signs in, picks Biology then Algebra I (the behaviour flag comes after the first menu) and taps Behavior. */
    private void openBehavior(String login, String password) throws Exception {
        activity = Start.signedIn(login, password);
        pickClass("Biology");
        pickClass("Algebra I");
        Start.clickText(root(), "Behavior");
        for (int i = 0; i < 100 && !headerShown(); i++) Start.settle(200);
    }

    /** Whether the overview's header shows the student's name (the server's overview came in). */
    private boolean headerShown() {
        TextView name = activity.findViewById(R.id.tv_student_name);
        return name != null && name.isShown() && name.getText().length() > 0;
    }

    private void pickClass(String name) throws Exception {
        activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title).performClick();
        Start.settle(5_000);
        Start.clickText(root(), name);
        Start.settle(5_000);
        View dropdown = activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title);
        if (dropdown == null || !dropdown.isShown()) {
            ((app.databinding.MainActivityBinding) ((com.branelor.app.main.activity.MainActivity) activity).getBinding()).labelView.performClick();
            Start.settle(5_000);
        }
    }
}
