package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.MainActivityBinding;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Home, the combined feed, the sections and schools menus: from the start, as the user
 * goes (the school's sections and content come from the backend's seed and media data).
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class HomeTest {
    private MainActivity activity;

    @Test
    public void homeListsTheSchoolsSectionsAndOpensOne() throws Exception {
        List<String> texts = start();
        for (String section : new String[] {"Events", "Athletics", "Staff", "Dining", "Documents", "Forms", "Notifications", "Pages"}) {
            assertTrue(texts.toString(), texts.contains(section));
        }
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.home_no_sections)));
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.section_not_supported)));

        assertTrue(click(root(), "Dining"));
        Start.settle(5_000);
        assertEquals(R.id.dining_nav_graph, activity.getNavController().getCurrentDestination().getParent().getId());
    }

    @Test
    public void sectionsMenuOpensTheTabOfASection() throws Exception {
        start();
        List<String> menu = Start.visibleTexts(openSectionsMenu());
        assertTrue(menu.toString(), menu.contains("Palmetto High School"));
        assertTrue(menu.toString(), menu.contains("Events"));

        assertTrue(click(openSectionsMenu(), "Events"));
        Start.settle(5_000);
        assertEquals(R.id.events_nav_graph, activity.getNavController().getCurrentDestination().getParent().getId());
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("SectionsMenuFragment"));
    }

    @Test
    public void schoolsMenuSwitchesTheSchool() throws Exception {
        start();
        assertTrue(click(openSectionsMenu(), "Palmetto High School"));
        Start.settle(3_000);
        DialogFragment schoolsMenu = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SchoolsMenuBottomSheetDialog");
        assertNotNull(schoolsMenu);
        View sheet = schoolsMenu.requireDialog().getWindow().getDecorView();
        List<String> schools = Start.visibleTexts(sheet);
        assertTrue(schools.toString(), schools.contains("Palmetto Middle School"));

        assertTrue(click(sheet, "Palmetto Middle School"));
        Start.settle(8_000);
        List<String> texts = Start.visibleTexts(activity.findViewById(R.id.main_nav_host));
        assertTrue(texts.toString(), texts.contains("Palmetto Middle School"));
        assertTrue(texts.toString(), texts.contains("News"));
        assertFalse(texts.toString(), texts.contains("Athletics"));
    }

    @Test
    public void combinedFeedShowsNewsAndPostsOfTheSchool() throws Exception {
        start();
        assertTrue(click(openSectionsMenu(), activity.getString(R.string.combined_feed_section_name)));
        Start.settle(8_000);
        assertEquals(R.id.valsaLinFragment, activity.getNavController().getCurrentDestination().getId());
        List<String> texts = Start.visibleTexts(root());
        assertTrue(texts.toString(), texts.contains("Buses will run 30 minutes late tomorrow due to weather."));
        // The third item, newest first, is the news article of a day ago.
        ((RecyclerView) activity.findViewById(R.id.rv_combine_feed_list)).scrollToPosition(2);
        Start.settle(3_000);
        texts = Start.visibleTexts(root());
        assertTrue(texts.toString(), texts.contains("Science fair winners announced"));
    }

    /**
     * The start's first schools request answered late: the start's other callers wait for it rather than fetch
     * again, so its late answer does not replace the built sections (home, no News tab).
     */
    @Test
    public void slowSchoolsAnswerKeepsTheBuiltSections() throws Exception {
        AppHosts.server().holdNextSchools();
        start();
        Thread.sleep(3_000); // the held answer has gone out by now
        Start.settle(10_000);
        List<String> texts = Start.visibleTexts(root());
        assertTrue(texts.toString(), texts.contains("Staff"));
        List<String> menu = Start.visibleTexts(openSectionsMenu());
        assertTrue(menu.toString(), menu.contains(activity.getString(R.string.home_section_name)));
        assertFalse(menu.toString(), menu.contains("News"));
    }

    @Test
    public void withHomeTheCombinedFeedTakesThePlaceOfNewsAndLiveFeed() throws Exception {
        start();
        List<String> menu = Start.visibleTexts(openSectionsMenu());
        assertTrue(menu.toString(), menu.contains(activity.getString(R.string.home_section_name)));
        assertTrue(menu.toString(), menu.contains(activity.getString(R.string.combined_feed_section_name)));
        assertFalse(menu.toString(), menu.contains("News"));
        assertFalse(menu.toString(), menu.contains("Live Feed"));
    }

    @Test
    public void homeWithoutSectionsSaysSo() throws Exception {
        AppHosts.server().setHomeSections(5012);
        List<String> texts = start();
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.home_no_sections)));
        assertFalse(texts.toString(), texts.contains("Staff"));
    }

    private List<String> start() throws Exception {
        activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        return Start.visibleTexts(root());
    }

    private View root() {
        return activity.getWindow().getDecorView();
    }

    /** Taps the menu button of the bottom bar (media side) and gives the sections menu's view. */
    private View openSectionsMenu() throws Exception {
        Fragment menu = activity.getSupportFragmentManager().findFragmentByTag("SectionsMenuFragment");
        if (menu == null) {
            ((MainActivityBinding) activity.getBinding()).labelView.performClick();
            Start.settle(3_000);
            menu = activity.getSupportFragmentManager().findFragmentByTag("SectionsMenuFragment");
        }
        assertNotNull(menu);
        return menu.requireView();
    }

    /** Taps the shown view with this text, through its nearest parent that takes taps. */
    private static boolean click(View root, String text) {
        View found = find(root, text);
        for (View v = found; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners()) return v.performClick();
        }
        return false;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
