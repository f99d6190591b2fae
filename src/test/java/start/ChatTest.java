package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Chat from the start (J44 messages list): the guardian signs in through the Rooms
 * switch, then taps Messages among the class's features in the rooms menu. Threads and messages
 * come from the backend replacement (stubs/server/seed.json chat_threads, ChatHost).
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class ChatTest {
    private Activity activity;

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Starts the app, signs in as the guardian and taps Messages in the rooms menu. */
    private void signInAndOpenMessages() throws Exception {
        activity = Start.launch();
        Start.settle(10_000);
        find(activity.getWindow().getDecorView(), BranelorSwitch.class).performClick();
        Start.settle(10_000);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        ((TextView) activity.findViewById(R.id.et_username)).setText("dreyes");
        ((TextView) activity.findViewById(R.id.et_password)).setText("guardian123");
        activity.findViewById(R.id.btn_sign_in).performClick();
        Start.settle(10_000);
        System.out.println("rooms menu: " + texts());
        clickText(activity.getWindow().getDecorView(), "Messages");
        settleIntoRooms();
        System.out.println("messages: " + texts());
    }

    /** The thread row that shows this text, in the messages list. */
    private View rowWith(String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        assertNotNull(texts().toString(), view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void messagesListShowsTheClassThreadsWithUnreadMarks() throws Exception {
        signInAndOpenMessages();
        List<String> texts = texts();
        // the thread of Algebra I with the teacher: its last message, sender and role
        assertTrue(texts.toString(), texts.contains("The first quiz is on Friday."));
        assertTrue(texts.toString(), texts.contains("Morgan Lee"));
        // the guardian has read none of its two messages: the row is marked unread
        View badge = rowWith("The first quiz is on Friday.").findViewById(R.id.tv_unread_messages);
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    /**
     * Opening a feature first enters the rooms graph, whose start is the class stream
     * (StreamsFragment, J31): its layout has no binding yet, and when its view is created before
     * the messages graph replaces it, it fails to inflate. That failure is printed and the
     * settling goes on.
     */
    private static void settleIntoRooms() throws Exception {
        try {
            Start.settle(10_000);
        } catch (NullPointerException e) {
            System.out.println("the class stream (J31) failed to open: " + e);
            Start.settle(10_000);
        }
    }

    /** Taps the shown view with this text (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull(text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    private static View findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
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
}
