package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.palmsc.R;
import java.nio.charset.StandardCharsets;
import java.util.List;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.databinding.MainActivityBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * News: the school's news section lists its articles (stubs/server/media.json, section 11 of
 * Palmetto Middle School), the filter sheet narrows them, a tapped article opens its details.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class NewsTest {
    @Test
    public void newsListsFiltersAndOpensAnArticle() throws Exception {
        MainActivity activity = openNews(true);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Middle school book fair"));
        assertTrue(texts.toString(), texts.contains("Middle school soccer wins the county cup"));
        assertTrue(texts.toString(), texts.contains("Early dismissal on Friday"));

        // The filter sheet offers the section's filters; Sports keeps only its article.
        pickFilter(activity, "Sports");
        texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Middle school soccer wins the county cup"));
        assertFalse(texts.toString(), texts.contains("Middle school book fair"));
        assertFalse(texts.toString(), texts.contains("Early dismissal on Friday"));

        // The tapped article opens in the details sheet with its title, author and text.
        Start.click(activity.getWindow().getDecorView(), "Middle school soccer wins the county cup");
        Start.settle(5_000);
        Dialog details = ShadowDialog.getLatestDialog();
        View sheet = details.getWindow().getDecorView();
        List<String> shown = Start.visibleTexts(sheet);
        assertTrue(shown.toString(), shown.contains("Middle school soccer wins the county cup"));
        assertTrue(shown.toString(), shown.contains("Coach Rivera"));
        WebView content = sheet.findViewById(R.id.content);
        String html = new String(Base64.decode(Shadows.shadowOf(content).getLastLoadData().data, Base64.DEFAULT), StandardCharsets.UTF_8);
        assertTrue(html, html.contains("The final ended 2-1 after extra time."));
    }

    @Test
    public void aFilterWithoutArticlesShowsTheNoPostsMessage() throws Exception {
        MainActivity activity = openNews(true);
        pickFilter(activity, "Arts");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.no_posts)));
        assertFalse(texts.toString(), texts.contains("Middle school book fair"));
    }

    @Test
    public void aFailedLoadShowsNoArticlesButTheNoPostsMessage() throws Exception {
        MainActivity activity = openNews(false);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.no_posts)));
        assertFalse(texts.toString(), texts.contains("Middle school book fair"));
    }

    /**
     * From the start as the user goes: the menu button opens the sections menu, its school name the
     * schools sheet, where Palmetto Middle School is picked; its home lists News, which is tapped.
     * With the backend stopped before that tap, the articles' request fails.
     */
    private static MainActivity openNews(boolean backendUp) throws Exception {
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
        if (!backendUp) AppHosts.server().stop();
        Start.click(activity.findViewById(R.id.main_nav_host), "News");
        Start.settle(10_000);
        return activity;
    }

    /** Taps the toolbar's filter item, picks the filter by name in the sheet and taps Done. */
    private static void pickFilter(MainActivity activity, String filter) throws Exception {
        Toolbar toolbar = Start.find(activity.getWindow().getDecorView(), Toolbar.class);
        assertNotNull(toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.news_menu_filter, 0));
        Start.settle(3_000);
        Start.pickInSheet(activity, filter);
    }

    private static List<String> texts(MainActivity activity) {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }
}
