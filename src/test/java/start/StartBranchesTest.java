package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.prefs.SecurePrefs;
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
 * The start's branches: the client's subscriptions, as the backend holds them, decide between
 * media and rooms (InitializeSettingsCoroutine); without them the start shows its error.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class StartBranchesTest {
    private Activity activity;

    private List<String> start() throws Exception {
        activity = Start.launch();
        Start.settle(10_000);
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    private static boolean roomsViewStored() {
        return new SecurePrefs(RuntimeEnvironment.getApplication()).getBoolean("is_rooms_view");
    }

    @Test
    public void mediaOnlyShowsTheSchoolWithoutTheRoomsSwitch() throws Exception {
        AppHosts.server().keepSubscriptions("media", "chat");
        List<String> texts = start();
        assertTrue(texts.toString(), texts.contains("Palmetto High School"));
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.rooms)));
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.error_splashscreen)));
        assertFalse(roomsViewStored());
    }

    @Test
    public void roomsOnlyStoresTheRoomsViewWithoutTheSwitch() throws Exception {
        AppHosts.server().keepSubscriptions("rooms", "chat");
        List<String> texts = start();
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.rooms)));
        assertFalse(texts.toString(), texts.contains(activity.getString(R.string.error_splashscreen)));
        assertTrue(roomsViewStored());
    }

    @Test
    public void failingSubscriptionsShowTheSplashError() throws Exception {
        AppHosts.server().removeClient();
        List<String> texts = start();
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.error_splashscreen)));
        assertFalse(roomsViewStored());
    }
}
