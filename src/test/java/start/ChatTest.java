package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Chat from the start (messages list): the guardian signs in through the Rooms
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
        signIn();
        openMessages();
    }

    /** Starts the app and signs in as the guardian through the Rooms switch: the rooms menu shows. */
    private void signIn() throws Exception {
        activity = Start.signedInAsGuardian();
        System.out.println("rooms menu: " + texts());
    }

    /** Taps Messages among the selected class's features in the rooms menu. */
    private void openMessages() throws Exception {
        Start.clickText(activity.getWindow().getDecorView(), "Messages");
        Start.settle(10_000);
        System.out.println("messages: " + texts());
    }

    /** The thread row that shows this text, in the messages list. */
    private View rowWith(String text) {
        View view = Start.withText(activity.getWindow().getDecorView(), text);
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

    /** The guardian opens the thread, reads it and sends a text, which the server keeps. */
    @Test
    public void threadOpensWithItsMessagesAndSendsText() throws Exception {
        signInAndOpenMessages();
        rowWith("The first quiz is on Friday.").performClick();
        Start.settle(10_000);
        assertTrue(texts().toString(), texts().contains("Welcome to Algebra I! Reach me here with any question."));
        send("Will the quiz cover chapter 2?");
        assertTrue(texts().toString(), texts().contains("Will the quiz cover chapter 2?"));
        // the messages above the sent one keep their own texts
        assertTrue(texts().toString(), texts().contains("The first quiz is on Friday."));
        assertTrue(AppHosts.server().chatMessagesBetween("c-101", "1001", "3001").contains("Will the quiz cover chapter 2?"));
    }

    /**
     * In Biology the guardian has no thread yet; the new-message button lists the staff to
     * write to, and the first text starts the thread with the picked teacher, which
     * comes back with its message after its members were opened.
     */
    @Test
    public void newThreadWithAPickedRecipient() throws Exception {
        signIn();
        activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title).performClick();
        Start.settle(5_000);
        ((View) Start.withText(activity.getWindow().getDecorView(), "Biology").getParent()).performClick();
        Start.settle(5_000);
        openMessages();
        activity.findViewById(R.id.btn_create_chat).performClick();
        Start.settle(10_000);
        assertEquals(List.of(activity.getString(R.string.to_label), "Select a recipient", "Morgan Lee", "Staff",
            "[" + activity.getString(R.string.send_message_hint_generic) + "]"), texts());
        rowWith("Morgan Lee").performClick();
        Start.settle(10_000);
        send("Could Alex get extra lab time?");
        assertEquals(List.of("Could Alex get extra lab time?"), AppHosts.server().chatMessagesBetween("c-102", "1001", "3001"));
        assertTrue(texts().toString(), texts().contains("Could Alex get extra lab time?"));
        // the members, then Back: the thread just started comes back with its message, not the recipients
        Start.findAny(activity.getWindow().getDecorView(), com.branelor.chat.ui.header.ChatHeaderTextView.class).performClick();
        Start.settle(10_000);
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Start.settle(10_000);
        assertTrue(texts().toString(), texts().contains("Could Alex get extra lab time?"));
        assertTrue(texts().toString(), !texts().contains(activity.getString(R.string.to_label)));
    }

    /** A message the teacher sends while the thread is open arrives over the chat socket. */
    @Test
    public void messagePushedOverTheSocketShowsInTheOpenThread() throws Exception {
        signInAndOpenMessages();
        rowWith("The first quiz is on Friday.").performClick();
        Start.settle(10_000);
        AppHosts.server().sendChatMessage("t-1", "3001", "Bring a calculator tomorrow.");
        Start.settle(10_000);
        assertTrue(texts().toString(), texts().contains("Bring a calculator tomorrow."));
    }

    /** Types the text in the thread's sender box and taps send. */
    private void send(String text) throws Exception {
        ((TextView) activity.findViewById(R.id.messageEditText)).setText(text);
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Start.settle(10_000);
        // a new thread gets the text half a second after it was created
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Start.settle(10_000);
    }

}
