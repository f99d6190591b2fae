package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.palmsc.R;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * The class side from the start (J31 class stream, J32 announcement detail, J33 classwork list):
 * the guardian signs in through the Rooms switch and acts on her ward's class "Algebra I", whose
 * posts come from the backend replacement (stubs/server/classrooms.json).
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class RoomsTest {
    private Activity activity;

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Starts the app, taps the Rooms switch and signs in as the guardian: the rooms menu shows her ward's class. */
    private void signIn() throws Exception {
        activity = Start.launch();
        Start.settle(10_000);
        find(activity.getWindow().getDecorView(), BranelorSwitch.class).performClick();
        Start.settle(10_000);
        assertNotNull(texts().toString(), activity.findViewById(R.id.et_username));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        ((TextView) activity.findViewById(R.id.et_username)).setText("dreyes");
        ((TextView) activity.findViewById(R.id.et_password)).setText("guardian123");
        ((CompoundButton) activity.findViewById(R.id.cb_remember_me)).setChecked(false);
        activity.findViewById(R.id.btn_sign_in).performClick();
        Start.settle(10_000);
        assertTrue(texts().toString(), texts().contains("Algebra I"));
    }

    private void tap(View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        Start.settle(5_000);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view whose text is exactly this one, or null. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Signs in and closes the rooms menu: the stream of the ward's first class shows. */
    private void openStream() throws Exception {
        signIn();
        tap(activity.findViewById(R.id.fab_close_rooms_menu));
        Start.settle(5_000);
    }

    private TabLayout streamTabs() {
        return activity.findViewById(R.id.tabLayout_stream);
    }

    /** The stream of Algebra I: every post, then announcements only, then classwork only; the unread chip. */
    @Test
    public void classStreamWithItsTabs() throws Exception {
        openStream();
        List<String> all = texts();
        System.out.println("J31 stream: " + all);
        assertTrue(all.toString(), all.contains("Bring a graphing calculator on Friday.") && all.contains("Worksheet 3: slopes"));
        assertTrue(all.toString(), all.contains("2 new posts"));
        assertTrue(scrolledToEnd().toString(), scrolledToEnd().contains("Quiz 1: equations"));

        tap(streamTabs().getTabAt(1).view);
        List<String> announcements = texts();
        System.out.println("J31 announcements: " + announcements);
        assertTrue(announcements.toString(), announcements.contains("Bring a graphing calculator on Friday."));
        assertFalse(announcements.toString(), announcements.contains("Worksheet 3: slopes"));
        assertTrue(scrolledToEnd().toString(), scrolledToEnd().contains("Welcome to Algebra I!"));

        tap(streamTabs().getTabAt(2).view);
        List<String> classwork = texts();
        System.out.println("J31 classwork: " + classwork);
        assertTrue(classwork.toString(), classwork.contains("Worksheet 3: slopes"));
        assertFalse(classwork.toString(), classwork.contains("Bring a graphing calculator on Friday."));
        List<String> end = scrolledToEnd();
        assertTrue(end.toString(), end.contains("Quiz 1: equations") && !end.contains("Welcome to Algebra I!"));
    }

    /** A post's translate button shows the server's translation of it. */
    @Test
    public void postIsTranslated() throws Exception {
        openStream();
        View row = parentRow(withText(activity.getWindow().getDecorView(), "Bring a graphing calculator on Friday."));
        tap(row.findViewById(R.id.b_options));
        List<String> texts = texts();
        System.out.println("J31 translated: " + texts);
        assertTrue(texts.toString(), texts.contains("Traigan una calculadora gráfica el viernes."));
    }

    /** Tapping an announcement opens its details, and the server keeps it as seen. */
    @Test
    public void announcementDetailMarkedAsSeen() throws Exception {
        openStream();
        tap(parentRow(withText(activity.getWindow().getDecorView(), "Bring a graphing calculator on Friday.")));
        Start.settle(5_000);
        List<String> texts = texts();
        System.out.println("J32 detail: " + texts);
        assertNotNull(activity.findViewById(R.id.announcement_container));
        assertTrue(texts.toString(), texts.contains("Bring a graphing calculator on Friday.") && texts.contains("Algebra I"));
        assertTrue(AppHosts.server().seenBy("1001").toString(), AppHosts.server().seenBy("1001").contains("an-1"));
    }

    /** Scrolls the stream list to its last post and gives the visible texts. */
    private List<String> scrolledToEnd() throws Exception {
        androidx.recyclerview.widget.RecyclerView list = find(activity.findViewById(R.id.cl_streams_container), androidx.recyclerview.widget.RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Start.settle(2_000);
        return texts();
    }

    /** The row of the stream list that holds this view. */
    private static View parentRow(View view) {
        assertNotNull(view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }
}
