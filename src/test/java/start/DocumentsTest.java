package start;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.branelor.app.main.activity.MainActivity;
import java.util.List;
import menu.MenuSection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/** J24 documents, J23 pages, J30 the in-app web view, from the start. */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class DocumentsTest {

    @Test
    public void documentsListFoldersAndFiles() throws Exception {
        Activity activity = open(MenuSection.Documents);
        List<String> texts = Start.visibleTexts(activity.getWindow().getDecorView());
        System.out.println("DOCS " + texts);
        assertTrue(texts.toString(), texts.contains("Handbooks"));
    }

    /** Starts the app and opens the section through the menu's own call. */
    private static Activity open(MenuSection section) throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        activity.navigateToTab(section);
        Start.settle(10_000);
        return activity;
    }
}
