package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.branelor.palmsc.R;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * The class's classwork from the start: the guardian signs in through the Rooms switch and
 * taps Classwork among the features of her ward's class "Algebra I" in the rooms menu; the
 * classwork comes from the backend replacement (stubs/server/classrooms.json).
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class ClassworkTest {
    private Activity activity;

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Starts the app, signs in as the guardian and taps this feature of the class in the rooms menu. */
    private void signInAndOpen(String feature) throws Exception {
        signIn();
        Start.clickText(activity.getWindow().getDecorView(), feature);
        Start.settle(10_000);
    }

    private void signIn() throws Exception {
        activity = Start.signedInAsGuardian();
        System.out.println("rooms menu: " + texts());
    }

    /** The classwork list shows the class's classwork not turned in yet; the second tab the turned-in one. */
    @Test
    public void classworkList() throws Exception {
        signInAndOpen("Classwork");
        List<String> open = listed();
        System.out.println("classwork: " + open);
        assertTrue(open.toString(), open.contains("Worksheet 3: slopes") && open.contains("Quiz 2: functions"));
        assertFalse(open.toString(), open.contains("Quiz 1: equations") || open.contains("Bring a graphing calculator on Friday."));
        // each row: its title once, the due date, no raw status
        for (List<String> row : rows()) {
            assertTrue(row.toString(), java.util.Collections.frequency(row, row.get(0)) == 1 && row.stream().anyMatch(t -> t.startsWith("Due ")) && !row.contains("NONE"));
        }

        TabLayout tabs = activity.findViewById(R.id.tabLayout_assignments);
        tabs.getTabAt(1).view.performClick();
        Start.settle(5_000);
        List<String> turnedIn = listed();
        System.out.println("turned in: " + turnedIn);
        assertTrue(turnedIn.toString(), turnedIn.contains("Quiz 1: equations"));
        assertFalse(turnedIn.toString(), turnedIn.contains("Worksheet 3: slopes"));
        assertTrue(turnedIn.toString(), turnedIn.stream().anyMatch(t -> t.startsWith("Graded ")) && !turnedIn.contains("GRADED"));
    }

    /**
     * The behaviour overview of the guardian's ward in Algebra I: the title names the student
     * and the class, the overview lists the class's rewards from the server. The behaviour flag is stored at sign-in after the rooms
     * menu built the class's features, so the class is picked again (Biology, then Algebra I) first.
     */
    @Test
    public void behaviorOverview() throws Exception {
        signIn();
        pickClass("Biology");
        pickClass("Algebra I");
        System.out.println("rooms menu again: " + texts());
        Start.clickText(activity.getWindow().getDecorView(), "Behavior");
        Start.settle(10_000);
        List<String> texts = texts();
        System.out.println("behavior: " + texts);
        assertTrue(texts.toString(), texts.contains("Alex Reyes - Algebra I"));
        assertTrue(texts.toString(), texts.contains("Homework pass") && texts.contains("Pick the class music"));
    }

    private void tapMenu() throws Exception {
        ((app.databinding.MainActivityBinding) ((com.branelor.app.main.activity.MainActivity) activity).getBinding()).labelView.performClick();
        Start.settle(5_000);
    }

    private void pickClass(String name) throws Exception {
        activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title).performClick();
        Start.settle(5_000);
        Start.clickText(activity.getWindow().getDecorView(), name);
        Start.settle(5_000);
        View dropdown = activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title);
        if (dropdown == null || !dropdown.isShown()) tapMenu();
    }

    /** The texts of the classwork list's rows, scrolled through one by one. */
    private List<String> listed() throws Exception {
        List<String> all = new java.util.ArrayList<>();
        for (List<String> row : rows()) all.addAll(row);
        return all;
    }

    /** The texts of each row of the classwork list. */
    private List<List<String>> rows() throws Exception {
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.rv_assignments);
        List<List<String>> rows = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Start.settle(500);
            rows.add(Start.visibleTexts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return rows;
    }

}
