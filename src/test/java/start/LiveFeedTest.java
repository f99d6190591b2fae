package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.databinding.MainActivityBinding;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Live feed: the school's live feed section lists its posts (stubs/server/media.json, section 14
 * of Palmetto Middle School) and the group filter sheet narrows them.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class LiveFeedTest {
    @Test
    public void liveFeedListsPostsAndTheGroupFilterNarrowsThem() throws Exception {
        MainActivity activity = openLiveFeed();
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Bus 12 is running 15 minutes late this morning."));
        assertTrue(texts.toString(), texts.contains("The chess club meets in room 204 after school today."));
        assertTrue(texts.toString(), texts.contains("Welcome back, Panthers!"));

        // The Clubs group keeps only its post.
        pickFilter(activity, "Clubs");
        texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("The chess club meets in room 204 after school today."));
        assertFalse(texts.toString(), texts.contains("Bus 12 is running 15 minutes late this morning."));
        assertFalse(texts.toString(), texts.contains("Welcome back, Panthers!"));
    }

    @Test
    public void aGroupWithoutPostsShowsTheNoPostsMessage() throws Exception {
        MainActivity activity = openLiveFeed();
        pickFilter(activity, "Arts");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.no_posts)));
        assertFalse(texts.toString(), texts.contains("Welcome back, Panthers!"));
    }

    /**
     * From the start as the user goes: the menu button opens the sections menu, its school name the
     * schools sheet, where Palmetto Middle School is picked; its home lists Live feed, which is tapped.
     */
    private static MainActivity openLiveFeed() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        ((MainActivityBinding) activity.getBinding()).labelView.performClick();
        Start.settle(3_000);
        Fragment menu = activity.getSupportFragmentManager().findFragmentByTag("SectionsMenuFragment");
        assertNotNull(menu);
        Start.click(menu.requireView(), "Palmetto High School");
        Start.settle(3_000);
        DialogFragment schools = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SchoolsMenuBottomSheetDialog");
        assertNotNull(schools);
        Start.click(schools.requireDialog().getWindow().getDecorView(), "Palmetto Middle School");
        Start.settle(8_000);
        Start.click(activity.findViewById(R.id.main_nav_host), "Live feed");
        Start.settle(10_000);
        return activity;
    }

    /** Taps the toolbar's filter item, picks the group by name in the sheet and taps Done. */
    private static void pickFilter(MainActivity activity, String filter) throws Exception {
        Toolbar toolbar = Start.find(activity.getWindow().getDecorView(), Toolbar.class);
        assertNotNull(toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.live_feed_filter, 0));
        Start.settle(3_000);
        Start.pickInSheet(activity, filter);
    }

    private static List<String> texts(MainActivity activity) {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }
}
