package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.branelor.palmsc.R;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/** Staff directory and search, dining menu and disclaimer, the school's notifications: opened from the start by tapping the section on home. */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class StaffTest {
    @Test
    public void staffListedAndSearchNarrows() throws Exception {
        Activity activity = openSection("Staff");
        List<String> texts = Start.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Lee") && texts.contains("Principal"));
        assertTrue(texts.toString(), texts.contains("Kim") && texts.contains("Chemistry"));

        texts = search(activity, "chem");
        assertTrue(texts.toString(), texts.contains("Kim"));
        assertFalse(texts.toString(), texts.contains("Lee"));
        assertFalse(texts.toString(), texts.contains("No staff members found."));
    }

    @Test
    public void searchFindingNoOneSaysSo() throws Exception {
        Activity activity = openSection("Staff");
        List<String> texts = search(activity, "zz");
        assertTrue(texts.toString(), texts.contains("No staff members found."));
        assertFalse(texts.toString(), texts.contains("Lee"));
    }

    @Test
    public void oneLetterDoesNotSearchYet() throws Exception {
        Activity activity = openSection("Staff");
        List<String> texts = search(activity, "k");
        assertTrue(texts.toString(), texts.contains("Lee") && texts.contains("Rivera"));
    }

    @Test
    public void clearedSearchListsEveryoneAgain() throws Exception {
        Activity activity = openSection("Staff");
        assertFalse(search(activity, "chem").contains("Lee"));
        SearchView field = Start.find(activity.getWindow().getDecorView(), SearchView.class);
        field.setQuery("", false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Start.settle(10_000);
        List<String> texts = Start.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Lee") && texts.contains("Kim"));
    }

    @Test
    public void notificationsListed() throws Exception {
        Activity activity = openSection("Notifications");
        List<String> texts = Start.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("School closes at noon on Friday."));
        assertTrue(texts.toString(), texts.contains("Report cards are available online."));
        // sent today: the day and month, with no year the server did not send
        assertTrue(texts.toString(), texts.contains(new java.text.SimpleDateFormat("MMM d").format(new java.util.Date())));
        // scrolled down to the end, the reused rows show the last notifications
        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        for (int i = 0; i < 12; i++) list.scrollBy(0, list.getHeight() / 2);
        Start.settle(3_000);
        texts = Start.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Early dismissal at one on the last day of term."));
    }

    @Test
    public void diningMenuAndDisclaimer() throws Exception {
        Activity activity = openSection("Dining");
        List<String> texts = Start.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Oatmeal, fruit cup") && texts.contains("Chicken wrap, salad"));
        assertFalse(texts.toString(), texts.contains("Pancakes"));
        assertTrue(texts.toString(), texts.contains("USDA nondiscrimination statement"));
    }

    /** The start, then a tap on the section's name in home's section list. */
    private static Activity openSection(String name) throws Exception {
        Activity activity = Start.launch();
        Start.settle(10_000);
        RecyclerView sections = activity.findViewById(R.id.categories_recycler);
        assertNotNull(sections);
        View row = null;
        for (int i = 0; row == null && i < Math.max(1, sections.getAdapter().getItemCount()); i++) {
            sections.scrollToPosition(i);
            Start.settle(1_000);
            row = Start.withText(sections, name);
        }
        assertNotNull(name + " in " + Start.visibleTexts(sections), row);
        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        Start.settle(10_000);
        return activity;
    }

    /** Opens the toolbar's search, types the query and lets the search's delay pass. */
    private static List<String> search(Activity activity, String query) throws Exception {
        View action = activity.findViewById(R.id.action_search);
        assertNotNull(action);
        action.performClick();
        Start.settle(2_000);
        SearchView field = Start.find(activity.getWindow().getDecorView(), SearchView.class);
        assertNotNull(field);
        field.setQuery(query, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Start.settle(10_000);
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }
}
