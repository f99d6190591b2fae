package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Unread badges from the start: the guardian (user 1001) signs in through the Rooms switch; her
 * unread counts come from the backend replacement's badges GraphQL endpoint (seed.json "badges":
 * Algebra I has 2 unread stream posts and 1 unread classwork) and its socket.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class BadgesTest {
    private Activity activity;

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Starts the app, taps the Rooms switch and signs in as the guardian: the rooms menu shows her ward's class. */
    private void signIn() throws Exception {
        activity = Start.signedInAsGuardian();
        assertTrue(texts().toString(), texts().contains("Algebra I"));
    }

    /** The badge shown beside this feature of the rooms menu ("" when it shows none). */
    private String featureBadge(String feature) {
        View name = withText(activity.getWindow().getDecorView(), feature, R.id.tv_rooms_menu_feature_item_name);
        assertNotNull(texts().toString(), name);
        TextView badge = ((View) name.getParent()).findViewById(R.id.badge_rooms_menu_feature_item_notifications);
        return badge.isShown() ? badge.getText().toString() : "";
    }

    private static View withText(View view, String text, int id) {
        if (view instanceof TextView && view.getId() == id && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text, id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The rooms menu shows the server's unread counts beside the class's stream and classwork. */
    @Test
    public void unreadCountsFromTheQuery() throws Exception {
        signIn();
        System.out.println("menu: " + texts());
        assertEquals("2", featureBadge(activity.getString(R.string.title_stream_fragment)));
        assertEquals("1", featureBadge(activity.getString(R.string.classwork)));
    }

    /** Opening the stream resets its badge on the server; a new count over the socket shows in the stream's chip. */
    @Test
    public void streamBadgeResetAndLiveUpdate() throws Exception {
        signIn();
        activity.findViewById(R.id.fab_close_rooms_menu).performClick();
        Start.settle(10_000);
        for (int i = 0; i < 20 && AppHosts.server().badgeCount("1001", "c-101", "stream") != 0; i++) Start.settle(500);
        assertEquals(0, AppHosts.server().badgeCount("1001", "c-101", "stream"));
        assertEquals(1, AppHosts.server().badgeCount("1001", "c-101", "classwork"));

        AppHosts.server().setBadge("1001", "c-101", "stream", 3);
        Start.settle(5_000);
        for (int i = 0; i < 20 && !texts().contains("3 new posts"); i++) Start.settle(500);
        List<String> texts = texts();
        System.out.println("stream: " + texts);
        assertTrue(texts.toString(), texts.contains("3 new posts"));
    }
}
