package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import app.ui.binding.MessagesThreadDetailsBinding;
import com.branelor.chat.ui.MessagesThreadDetailsFragment;
import com.branelor.chat.ui.header.ChatHeaderTextView;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Chat message actions from the start: the guardian signs in, opens Messages in the rooms menu and
 * the thread with the teacher (seed.json chat_threads t-1), then uses a message's options
 * (translate, report, remove the flag), the details of an own message and the thread's members.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class ChatActionsTest {
    private static final String QUIZ = "The first quiz is on Friday.";
    private Activity activity;

    private View decor() {
        return activity.getWindow().getDecorView();
    }

    private List<String> texts() {
        return Start.visibleTexts(decor());
    }

    /** A received message is translated (stand-in: tagged with the language), then shown in the original again. */
    @Test
    public void messageTranslatedThenShownInTheOriginal() throws Exception {
        openThread();
        openOptionsOf(QUIZ);
        Start.clickText(sheet(), "Translate with Google");
        waitForText("[en] " + QUIZ);
        openOptionsOf("[en] " + QUIZ);
        Start.clickText(sheet(), "Show original");
        waitForText(QUIZ);
        assertTrue(texts().toString(), !texts().contains("[en] " + QUIZ));
    }

    /** The guardian reports a received message with a reason; the server keeps the report and the thread shows again. */
    @Test
    public void messageReportedWithAReason() throws Exception {
        openThread();
        report(QUIZ, "The date is wrong.");
        assertEquals("REASON_TYPE_INAPPROPRIATE The date is wrong. 1001", AppHosts.server().chatMessageFlag("m-2"));
    }

    /** The reporter removes their own flag from the reported message; the server drops it. */
    @Test
    public void ownFlagRemoved() throws Exception {
        openThread();
        report(QUIZ, "The date is wrong.");
        openOptionsOf(QUIZ);
        Start.clickText(sheet(), "Remove flag");
        Start.settle(5_000);
        Start.clickText(sheet(), "Remove flag");
        for (int i = 0; i < 100 && AppHosts.server().chatMessageFlag("m-2") != null; i++) Start.settle(200);
        assertNull(AppHosts.server().chatMessageFlag("m-2"));
    }

    /** A message the teacher reported meanwhile cannot be reported again: the server refuses and the report screen says so. */
    @Test
    public void reportRefusedWhenTheMessageWasReportedMeanwhile() throws Exception {
        openThread();
        openOptionsOf(QUIZ);
        Start.clickText(sheet(), "Report message");
        Start.settle(10_000);
        AppHosts.server().flagChatMessage("m-2", "3001", "REASON_TYPE_OTHER", "Typo");
        submitReport("The date is wrong.");
        Start.assertSnackbar(activity, "The message could not be reported.");
        assertEquals("REASON_TYPE_OTHER Typo 3001", AppHosts.server().chatMessageFlag("m-2"));
    }

    /** The guardian's own message lists the teacher who has seen it. */
    @Test
    public void ownMessageDetailsShowWhoHasSeenIt() throws Exception {
        openThread();
        send("Will the quiz cover chapter 2?");
        AppHosts.server().readChatThread("t-1", "3001");
        View row = rowWith("Will the quiz cover chapter 2?");
        row.findViewById(R.id.card).performClick();
        Start.settle(5_000);
        row.findViewById(R.id.b_info).performClick();
        Start.settle(5_000);
        Start.clickText(sheet(), "View details");
        Start.settle(10_000);
        MessagesThreadDetailsFragment details = Start.shown(activity, MessagesThreadDetailsFragment.class);
        assertNotNull(texts().toString(), details);
        assertTrue(texts().toString(), texts().contains("Will the quiz cover chapter 2?"));
        // the seen-by card: its arrow expands the list of those who read the message
        ((MessagesThreadDetailsBinding) details.getBinding()).leftIcon.performClick();
        Start.settle(5_000);
        waitForText("Morgan Lee");
    }

    /** Tapping the thread's title lists its members with their roles; Back, then the up arrow, come back to the thread. */
    @Test
    public void threadMembersListed() throws Exception {
        openThread();
        Start.findAny(decor(), ChatHeaderTextView.class).performClick();
        Start.settle(10_000);
        waitForText("Dana Reyes");
        assertTrue(texts().toString(), texts().contains("Morgan Lee"));
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Start.settle(10_000);
        waitForText(QUIZ);
        Start.findAny(decor(), ChatHeaderTextView.class).performClick();
        Start.settle(10_000);
        waitForText("Dana Reyes");
        Start.tapUp(activity);
        Start.settle(10_000);
        waitForText(QUIZ);
        assertTrue(texts().toString(), !texts().contains("Dana Reyes"));
    }

    // ---- the user's steps ----

    /** Starts the app, signs in as the guardian, opens Messages and the thread with the teacher. */
    private void openThread() throws Exception {
        activity = Start.signedInAsGuardian();
        Start.clickText(decor(), "Messages");
        Start.settle(10_000);
        rowWith(QUIZ).performClick();
        Start.settle(10_000);
        waitForText("Welcome to Algebra I! Reach me here with any question.");
    }

    /** Taps the received message's bubble (its time and options button show), then its options button. */
    private void openOptionsOf(String text) throws Exception {
        View card = rowWith(text).findViewById(R.id.body);
        // the message's own card (an attachment's row of the message has a card of its own)
        while (card.getId() != R.id.card) card = (View) card.getParent();
        card.performClick();
        Start.settle(5_000);
        card.findViewById(R.id.b_options).performClick();
        Start.settle(5_000);
    }

    /** Reports the message from its options with the reason "inappropriate" and this text; the thread shows again. */
    private void report(String message, String why) throws Exception {
        openOptionsOf(message);
        Start.clickText(sheet(), "Report message");
        Start.settle(10_000);
        submitReport(why);
        for (int i = 0; i < 100 && AppHosts.server().chatMessageFlag("m-2") == null; i++) Start.settle(200);
        Start.settle(10_000);
        waitForText(message);
    }

    /** In the report screen: picks the reason "inappropriate", types why and taps submit. */
    private void submitReport(String why) throws Exception {
        activity.findViewById(R.id.rb_inappropiate).performClick();
        ((TextView) activity.findViewById(R.id.et_report)).setText(why);
        Start.settle(2_000);
        activity.findViewById(R.id.btn_submit_report).performClick();
    }

    /** Types the text in the thread's sender box and taps send. */
    private void send(String text) throws Exception {
        ((TextView) activity.findViewById(R.id.messageEditText)).setText(text);
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Start.settle(10_000);
        waitForText(text);
    }

    /** The shown bottom sheet's window. */
    private static View sheet() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The list row that shows this text. */
    private View rowWith(String text) {
        View view = Start.withText(decor(), text);
        assertNotNull(texts().toString(), view);
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Waits (bounded) until the screen shows this text, which comes from the server's answer. */
    private void waitForText(String text) throws Exception {
        for (int i = 0; i < 100 && !texts().contains(text); i++) Start.settle(200);
        assertTrue(texts().toString(), texts().contains(text));
    }
}
