package start;

import static org.junit.Assert.assertEquals;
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
 * The class side from the start (class stream, announcement detail, classwork list):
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
        activity = Start.signedInAsGuardian();
        assertTrue(texts().toString(), texts().contains("Algebra I"));
    }

    private void tap(View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        Start.settle(5_000);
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

    /** The stream of Algebra I: every post of the class from the server, newest first. */
    @Test
    public void classStream() throws Exception {
        openStream();
        List<String> all = texts();
        System.out.println("stream: " + all);
        assertTrue(all.toString(), all.contains("Bring a graphing calculator on Friday.") && all.contains("Worksheet 3: slopes"));
        assertTrue(all.toString(), all.contains("Due " + seedDate(3, "MMM d, yyyy 'at' h:mm a")));
        // folded descriptions offer more
        assertTrue(all.toString(), all.contains("See more") && !all.contains("See less"));
        List<String> end = scrolledToEnd();
        assertTrue(end.toString(), end.contains("Quiz 1: equations"));
    }

    /** The day [days] from today at 9:00 UTC, as the backend's rooms dates (ClassroomsHost) hold it, shown in the device's zone with [pattern]. */
    static String seedDate(int days, String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(java.util.Date.from(
                java.time.LocalDate.now(java.time.ZoneOffset.UTC).plusDays(days).atTime(9, 0).toInstant(java.time.ZoneOffset.UTC)));
    }

    /** The announcements tab lists announcements only, the classwork tab classwork only (the posts the list holds). */
    @Test
    public void announcementsAndClassworkTabs() throws Exception {
        openStream();
        tap(streamTabs().getTabAt(1).view);
        Start.settle(5_000);
        List<String> announcements = listed();
        System.out.println("announcements: " + announcements);
        assertEquals(java.util.Arrays.asList("Bring a graphing calculator on Friday.", "Welcome to Algebra I!"), announcements);

        tap(streamTabs().getTabAt(2).view);
        Start.settle(5_000);
        List<String> classwork = listed();
        System.out.println("classwork: " + classwork);
        assertEquals(java.util.Arrays.asList("Worksheet 3: slopes", "Quiz 2: functions", "Quiz 1: equations"), classwork);
    }

    /** The title, or the text of an announcement, of each post the stream list holds. */
    private List<String> listed() {
        androidx.recyclerview.widget.RecyclerView list = Start.findAny(activity.findViewById(R.id.cl_streams_container), androidx.recyclerview.widget.RecyclerView.class);
        List<String> posts = new java.util.ArrayList<>();
        for (app.streams.model.StreamPostUi post : ((app.streams.StreamsAdapter) list.getAdapter()).getCurrentList()) {
            posts.add(post instanceof app.streams.model.AnnouncementStreamUi ? post.getDescription() : post.getTitle());
        }
        return posts;
    }

    private androidx.fragment.app.Fragment fragmentOf(Class<?> type) {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        return null;
    }

    /** Another class picked in the rooms menu: the stream shows that class's posts (its id goes in the request). */
    @Test
    public void anotherClassShowsItsOwnStream() throws Exception {
        signIn();
        tap(activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title));
        View biology = Start.withText(activity.getWindow().getDecorView(), "Biology");
        assertNotNull(texts().toString(), biology);
        tap((View) biology.getParent());
        View close = activity.findViewById(R.id.fab_close_rooms_menu);
        if (close != null && close.isShown()) tap(close);
        Start.settle(5_000);
        List<String> texts = texts();
        System.out.println("biology: " + texts);
        assertTrue(texts.toString(), texts.contains("Lab safety forms are due Monday."));
        assertFalse(texts.toString(), texts.contains("Bring a graphing calculator on Friday."));
    }

    /** A post's translate button shows the server's translation of it. */
    @Test
    public void postIsTranslated() throws Exception {
        openStream();
        View row = parentRow(Start.withText(activity.getWindow().getDecorView(), "Bring a graphing calculator on Friday."));
        tap(row.findViewById(R.id.b_options));
        List<String> texts = texts();
        System.out.println("translated: " + texts);
        assertTrue(texts.toString(), texts.contains("Traigan una calculadora gráfica el viernes."));
    }

    /** Tapping an announcement opens its details with the announcement's text from the server. */
    @Test
    public void announcementDetail() throws Exception {
        openStream();
        tap(parentRow(Start.withText(activity.getWindow().getDecorView(), "Bring a graphing calculator on Friday.")));
        Start.settle(5_000);
        List<String> texts = texts();
        System.out.println("detail: " + texts);
        assertNotNull(activity.findViewById(R.id.announcement_container));
        assertTrue(texts.toString(), texts.contains("Bring a graphing calculator on Friday."));
        // Marked as seen: the detail enqueues MarkAnnouncementsAsSeenWorker, which posts the id to the server.
        for (int i = 0; i < 20 && stubs.server.AppHosts.server().seenBy("1001").isEmpty(); i++) Start.settle(500);
        assertTrue(stubs.server.AppHosts.server().seenBy("1001").toString(), stubs.server.AppHosts.server().seenBy("1001").contains("an-1"));
        // the toolbar's up arrow leaves the detail to the stream
        Start.tapUp(activity);
        assertTrue(texts().toString(), activity.findViewById(R.id.announcement_container) == null && texts().contains("Worksheet 3: slopes"));
    }

    /** A student's system Back on an announcement's detail leaves it to the stream (the closed rooms menu holds Back no longer). */
    @Test
    public void backLeavesTheAnnouncementDetail() throws Exception {
        activity = Start.signedIn("areyes", "student123");
        tap(activity.findViewById(R.id.fab_close_rooms_menu));
        tap(parentRow(Start.withText(activity.getWindow().getDecorView(), "Bring a graphing calculator on Friday.")));
        assertNotNull(activity.findViewById(R.id.announcement_container));
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Start.settle(5_000);
        List<String> texts = texts();
        System.out.println("back: " + texts);
        assertEquals(null, activity.findViewById(R.id.announcement_container));
        assertFalse(activity.isFinishing());
        assertTrue(texts.toString(), texts.contains("Worksheet 3: slopes"));
    }

    /** Scrolls the stream list to its last post and gives the visible texts. */
    private List<String> scrolledToEnd() throws Exception {
        androidx.recyclerview.widget.RecyclerView list = Start.findAny(activity.findViewById(R.id.cl_streams_container), androidx.recyclerview.widget.RecyclerView.class);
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
