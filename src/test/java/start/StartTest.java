package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/** The Application from the manifest starts, MainActivity launches and shows the school's first screen. */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class StartTest {
    @Test
    public void startShowsTheSchoolsFirstScreen() throws Exception {
        Activity activity = Start.launch();
        Start.settle(10_000);
        List<String> texts = Start.visibleTexts(activity.getWindow().getDecorView());
        assertEquals("com.branelor.app.main.activity.MainActivity", activity.getClass().getName());
        assertFalse(activity.isFinishing());
        assertTrue(texts.toString(), texts.contains("Palmetto High School"));
    }
}
