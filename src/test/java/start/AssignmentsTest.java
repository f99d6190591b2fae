package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.branelor.attachments.AttachmentsBottomSheetDialog;
import com.branelor.attachments.InsertLinkBottomSheetDialog;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Assignments from the start (submit with an attachment, a response and a private comment, submission
 * history, Google Classroom preview): the student signs in through the Rooms switch, opens
 * Classwork in the rooms menu and taps an assignment's button; assignments and submissions come
 * from the backend replacement (stubs/server/classrooms.json, ClassroomsHost).
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class AssignmentsTest {
    private Activity activity;

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Starts the app and signs the student in through the Rooms switch: the rooms menu of Algebra I. */
    private void signIn() throws Exception {
        activity = Start.signedIn("areyes", "student123");
    }

    /** Signed in, taps Classwork in the rooms menu (Algebra I). */
    private void openClasswork() throws Exception {
        signIn();
        Start.clickText(activity.getWindow().getDecorView(), "Classwork");
        Start.settle(10_000);
    }

    /** Signed in, picks another class of the student in the rooms menu, then its Classwork. */
    private void openClassworkOf(String className) throws Exception {
        signIn();
        activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title).performClick();
        Start.settle(5_000);
        Start.clickText(activity.getWindow().getDecorView(), className);
        Start.settle(5_000);
        View dropdown = activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title);
        if (dropdown == null || !dropdown.isShown()) {
            ((app.databinding.MainActivityBinding) ((com.branelor.app.main.activity.MainActivity) activity).getBinding()).labelView.performClick();
            Start.settle(5_000);
        }
        Start.clickText(activity.getWindow().getDecorView(), "Classwork");
        Start.settle(10_000);
    }

    /** The classwork row titled so (scrolled to), or null when none is listed. */
    private RecyclerView.ViewHolder row(String title) throws Exception {
        RecyclerView list = activity.findViewById(R.id.rv_assignments);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            Start.settle(500);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && Start.visibleTexts(holder.itemView).contains(title)) return holder;
        }
        return null;
    }

    /** Taps the button of the classwork row titled so. */
    private void tapRowButton(String title) throws Exception {
        RecyclerView.ViewHolder holder = row(title);
        if (holder == null) throw new AssertionError(title + " not listed: " + texts());
        holder.itemView.findViewById(R.id.open_button).performClick();
        Start.settle(10_000);
    }

    /**
     * The student opens Worksheet 3, adds a link through the attachments sheet, sends the teacher a private
     * comment, writes a response and turns it in.
     */
    @Test
    public void submitAssignment() throws Exception {
        openClasswork();
        tapRowButton("Worksheet 3: slopes");
        System.out.println("submit: " + texts());
        assertTrue(texts().toString(), texts().contains("Solve problems 1 to 12."));
        assertTrue(texts().toString(), texts().contains(RoomsTest.seedDate(3, "MMM d, yyyy h:mm a")));

        // a link through the attachments sheet
        activity.findViewById(R.id.b_add_attach).performClick();
        Start.settle(3_000);
        AttachmentsBottomSheetDialog sheet = shown(AttachmentsBottomSheetDialog.class);
        assertNotNull(texts().toString(), sheet);
        sheet.binding.shareButton.performClick();
        Start.settle(3_000);
        InsertLinkBottomSheetDialog linkSheet = shown(InsertLinkBottomSheetDialog.class);
        linkSheet.binding.linkInput.setText("https://example.org/my-slopes");
        linkSheet.binding.addButton.performClick();
        Start.settle(5_000);
        System.out.println("with link: " + texts());
        assertTrue(texts().toString(), texts().contains("https://example.org/my-slopes"));

        // a private comment to the teacher, from the question card
        View root = activity.getWindow().getDecorView();
        com.branelor.core.ui.HaveQuestionView question = Start.find(root, com.branelor.core.ui.HaveQuestionView.class);
        question.getBinding().labelView.performClick();
        question.getBinding().textInput.setText("May I use a calculator?");
        question.getBinding().submitButton.performClick();
        List<String> comments = stubs.server.AppHosts.server().chatMessagesBetween("c-101", "2001", "3001");
        for (int i = 0; i < 100 && !comments.contains("May I use a calculator?"); i++) {
            Start.settle(200);
            comments = stubs.server.AppHosts.server().chatMessagesBetween("c-101", "2001", "3001");
        }
        System.out.println("comments: " + comments);
        assertTrue(comments.toString(), comments.contains("May I use a calculator?"));

        // the response, then turn it in
        ((TextView) Start.find(root, com.google.android.material.textfield.TextInputEditText.class)).setText("Slopes are rise over run.");
        Start.settle(1_000);
        Start.clickText(root, "TurnIn");
        Start.settle(5_000);
        System.out.println("after submit: " + texts());
        String sent = turnedInSubmission();
        System.out.println("server: " + sent);
        assertTrue(sent, sent.startsWith("SUBMISSION_STATUS_TURNED_IN") && sent.contains("Slopes are rise over run.") && sent.contains("https://example.org/my-slopes"));

        // back on the classwork list: turned in, it leaves Assigned (once the list is loaded again
        // by a tab switch) and shows under Turned in, its button Resubmit; reopened, its response
        // is shown and it can't be turned in again
        Start.settle(2_000);
        TabLayout tabs = activity.findViewById(R.id.tabLayout_assignments);
        tabs.getTabAt(1).view.performClick();
        Start.settle(5_000);
        tabs.getTabAt(0).view.performClick();
        Start.settle(5_000);
        assertTrue(texts().toString(), row("Quiz 2: functions") != null && row("Worksheet 3: slopes") == null);
        tabs.getTabAt(1).view.performClick();
        Start.settle(5_000);
        assertTrue(texts().toString(), Start.visibleTexts(row("Worksheet 3: slopes").itemView).contains("Resubmit"));
        tapRowButton("Worksheet 3: slopes");
        assertTrue(texts().toString(), texts().contains("Slopes are rise over run.") && !Start.withText(root, "TurnIn").isEnabled());
    }

    /**
     * Attachments on a submission: the sheet's gallery button opens the image editor (the submission sets no
     * images limit, so the editor offers its free slot); the photo picked and saved there is uploaded
     * and added to the submission, and turned in with it.
     */
    @Test
    @Config(shadows = Start.ShadowAssetFileDescriptorKeptOpen.class)
    public void photoAddedToTheSubmission() throws Exception {
        openClasswork();
        tapRowButton("Worksheet 3: slopes");
        org.robolectric.Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        activity.findViewById(R.id.b_add_attach).performClick();
        Start.settle(3_000);
        AttachmentsBottomSheetDialog sheet = shown(AttachmentsBottomSheetDialog.class);
        assertNotNull(texts().toString(), sheet);
        assertTrue(sheet.binding.saveButton.isShown());
        com.branelor.imageeditor.ImageEditorActivity editor = GalleryTest.startEditor(activity, sheet);
        android.net.Uri photo = android.net.Uri.parse("content://com.android.providers.media.documents/document/image%3A42");
        byte[] png = GalleryTest.png(320, 240);
        org.robolectric.Shadows.shadowOf(editor.getContentResolver()).registerInputStreamSupplier(photo, () -> new java.io.ByteArrayInputStream(png));
        GalleryTest.pick(editor, photo);
        Start.click(editor.getBinding().toolbar, editor.getString(R.string.save));
        Start.settle(3_000);
        org.robolectric.Shadows.shadowOf(activity).receiveResult(editor.getIntent(), Activity.RESULT_OK,
                org.robolectric.Shadows.shadowOf(editor).getResultIntent());
        String name = null;
        for (int i = 0; i < 100 && name == null; i++) {
            Start.settle(200);
            name = texts().stream().filter(t -> t.startsWith("photo") && t.endsWith(".jpg")).findFirst().orElse(null);
        }
        System.out.println("submission photo: " + texts());
        assertNotNull(texts().toString(), name);

        Start.clickText(activity.getWindow().getDecorView(), "TurnIn");
        String sent = turnedInSubmission();
        System.out.println("server: " + sent);
        // the submission holds one attachment, the photo uploaded to the files host
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("\"attachmentsIds\":\\[\"([^\"]+)\"\\]").matcher(sent);
        assertTrue(sent, sent.startsWith("SUBMISSION_STATUS_TURNED_IN") && id.find());
        okhttp3.Response photoFile = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(stubs.server.AppHosts.server().baseUrls().get("files") + "uploads/assignments/" + id.group(1)).build()).execute();
        assertEquals("image/jpeg", photoFile.header("Content-Type"));
        assertTrue(photoFile.body().bytes().length > 0);
    }

    /**
     * An assignment turned in meanwhile (from another device) is not turned in twice: the server
     * refuses it, the screen stays open with the general error.
     */
    @Test
    public void assignmentTurnedInMeanwhileShowsTheError() throws Exception {
        openClasswork();
        tapRowButton("Worksheet 3: slopes");
        stubs.server.AppHosts.server().turnIn("2001", "as-1");
        Start.clickText(activity.getWindow().getDecorView(), "TurnIn");
        Start.assertSnackbar(activity, "Something went wrong.");
        assertTrue(texts().toString(), texts().contains("Solve problems 1 to 12."));
        String sent = stubs.server.AppHosts.server().assessmentSubmission("2001", "as-1");
        assertTrue(sent, sent.equals("SUBMISSION_STATUS_TURNED_IN null"));
    }

    /**
     * The history of an assignment the student turned in (Biology's lab report, turned in on the
     * server) lists its publication and the turn-in with what was sent.
     */
    @Test
    public void submissionHistory() throws Exception {
        openClassworkOf("Biology");
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout_assignments)).getTabAt(1).view.performClick();
        Start.settle(5_000);
        tapRowButton("Lab report: density");
        System.out.println("submission: " + texts());
        ((View) activity.findViewById(R.id.b_add_attach).getParent()).performClick();
        Start.settle(5_000);
        View list = activity.findViewById(R.id.history_list);
        assertNotNull(texts().toString(), list);
        List<String> texts = Start.visibleTexts(list);
        for (int i = 0; i < 100 && !texts.contains("Density is mass over volume."); i++) {
            Start.settle(200);
            texts = Start.visibleTexts(list);
        }
        System.out.println("history: " + texts);
        assertTrue(texts.toString(), texts.contains("Density is mass over volume."));
        assertTrue(texts.toString(), texts.contains(RoomsTest.seedDate(-4, "MMM d, yyyy 'at' h:mm a")));
    }

    /** A Google Classroom assignment opens its preview: title, instructions, due date, open in Classroom. */
    @Test
    public void googleClassroomPreview() throws Exception {
        openClassworkOf("Biology");
        tapRowButton("Cell diagram");
        List<String> texts = texts();
        System.out.println("preview: " + texts);
        assertTrue(texts.toString(), texts.contains("Cell diagram") && texts.contains("Label the parts of a plant cell."));
        activity.findViewById(R.id.open_in_google).performClick();
        Start.settle(2_000);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertTrue(String.valueOf(opened), String.valueOf(opened.getData()).equals("https://classroom.google.com/c/NTUwMQ/a/Y2VsbA/details"));
    }

    /** An assignment already graded (Biology's microscope sketch) opens the graded view: title, grade, feedback. */
    @Test
    public void gradedAssignmentIsViewed() throws Exception {
        openClassworkOf("Biology");
        ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.tabLayout_assignments)).getTabAt(1).view.performClick();
        Start.settle(5_000);
        tapRowButton("Microscope sketch");
        List<String> texts = texts();
        for (int i = 0; i < 100 && !texts.contains("Neat sketch; label the nucleus next time."); i++) {
            Start.settle(200);
            texts = texts();
        }
        System.out.println("graded: " + texts);
        assertNotNull(shown(com.branelor.submit.assignment.ViewAssignmentFragment.class));
        assertTrue(texts.toString(), texts.contains("Microscope sketch") && texts.contains("Grade: 9/10")
                && texts.contains("Neat sketch; label the nucleus next time."));
    }

    /** The shown fragment of this type, in the activity or any fragment's child fragments. */
    private <T> T shown(Class<T> type) {
        return Start.shown(activity, type);
    }

    /** The server's submission of Worksheet 3 once it is turned in (waits up to 20 s; else the last one read). */
    private static String turnedInSubmission() throws InterruptedException {
        String sent = null;
        for (int i = 0; i < 100; i++) {
            sent = stubs.server.AppHosts.server().assessmentSubmission("2001", "as-1");
            if (sent.startsWith("SUBMISSION_STATUS_TURNED_IN")) break;
            Start.settle(200);
        }
        return sent;
    }
}
