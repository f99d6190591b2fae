package start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.TextView;
import app.classes.ClassFeatureType;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * The class's own screens from the start (class info and teachers, rooms forms, taking
 * an assessment, a graded assessment's results): the guardian (or the student) signs in
 * through the Rooms switch and acts on the class "Algebra I", whose details, staff and assessments
 * come from the backend replacement (stubs/server/classrooms.json, ClassroomsHost).
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class AssessmentsTest {
    private Activity activity;

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Starts the app, taps the Rooms switch and signs in: the rooms menu shows the class. */
    private void signIn(String user, String password) throws Exception {
        activity = Start.signedIn(user, password);
        assertTrue(texts().toString(), texts().contains("Algebra I"));
    }

    /** The rooms menu's "Class info" row shows the class's description and its teachers. */
    @Test
    public void classInfoAndTeachers() throws Exception {
        signIn("dreyes", "guardian123");
        Start.clickText(activity.getWindow().getDecorView(), "Class info");
        Start.settle(10_000);
        List<String> texts = texts();
        System.out.println("class info: " + texts);
        assertTrue(texts.toString(), texts.contains("Morgan Lee") && texts.contains("morgan.lee@example.org"));
        WebView description = Start.findAny(activity.findViewById(R.id.scrollView), WebView.class);
        String html = new String(android.util.Base64.decode(Shadows.shadowOf(description).getLastLoadData().data, 0));
        assertTrue(html, html.contains("Linear equations, functions and graphs."));
    }

    /**
     * The class's forms screen. No rooms menu row leads there (the class's tab list has no
     * forms entry), so it opens through the app's own join the menu rows call,
     * MainActivity.navigateToSection(ClassFeatureType.FORMS).
     */
    @Test
    public void roomsForms() throws Exception {
        signIn("dreyes", "guardian123");
        ((MainActivity) activity).navigateToSection(ClassFeatureType.FORMS);
        Start.settle(5_000);
        List<String> texts = texts();
        System.out.println("rooms forms: " + texts);
        assertNotNull(activity.findViewById(R.id.tv_empty_forms_message));
        assertTrue(texts.toString(), texts.contains("No forms found"));
    }

    /**
     * The class stream's graded quiz opens its results: the score out of the points, and each
     * question with the student's answer, the correct choices and the teacher's feedback.
     */
    @Test
    public void gradedAssessmentResults() throws Exception {
        signIn("dreyes", "guardian123");
        activity.findViewById(R.id.fab_close_rooms_menu).performClick();
        Start.settle(10_000);
        androidx.recyclerview.widget.RecyclerView stream = Start.findAny(activity.findViewById(R.id.cl_streams_container), androidx.recyclerview.widget.RecyclerView.class);
        stream.scrollToPosition(stream.getAdapter().getItemCount() - 1);
        Start.settle(2_000);
        View quiz = Start.withText(activity.getWindow().getDecorView(), "Quiz 1: equations");
        assertNotNull(texts().toString(), quiz);
        while (!(quiz.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) quiz = (View) quiz.getParent();
        quiz.performClick();
        Start.settle(10_000);
        List<String> texts = texts();
        System.out.println("graded: " + texts);
        assertTrue(texts.toString(), texts.contains("Quiz 1: equations") && texts.contains("3/4 Points | 2 questions"));
        assertTrue(texts.toString(), texts.contains("Correct answer: 4") && texts.contains("Your answer: 4"));
        assertTrue(texts.toString(), texts.contains("x plus one equals three") && texts.contains("Good start."));
        // all the points: correct; some of them: partial credit
        assertTrue(texts.toString(), texts.contains("2/2 points") && texts.contains("Correct"));
        assertTrue(texts.toString(), texts.contains("1/2 points") && texts.contains("Partial credit"));
    }

    /**
     * The student opens the open quiz from the class stream and answers a question of each
     * kind (one choice, several choices, a short and a long text, one choice from a dropdown),
     * leaves with "save and exit": the server holds the draft answers, reopening the quiz shows
     * them all, and submitting turns it in.
     */
    @Test
    public void takeAssessmentSaveAndExit() throws Exception {
        openQuizAsStudent();
        View screen = activity.findViewById(R.id.rv_questions);
        List<String> texts = texts();
        System.out.println("assessment: " + texts);
        assertTrue(texts.toString(), texts.contains("What is the slope of y = 3x + 2?") && texts.contains("Which of these are linear functions?"));
        findChoice(screen, "3").performClick();
        findChoice(screen, "y = 2x").performClick();
        findChoice(screen, "y = x - 1").performClick();
        answerField(screen, "What is f(2) for f(x) = x + 1?").setText("3");
        answerField(screen, "Explain what a function is.").setText("A rule giving each input one output.");
        android.widget.Spinner dropdown = Start.findAny(questionRow(screen, "Which point lies on y = 2x?"), android.widget.Spinner.class);
        dropdown.performClick();
        Start.settle(2_000);
        android.widget.PopupWindow popup = Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        findChoice(popup.getContentView().getRootView(), "(2, 4)").performClick();
        popup.dismiss();
        Start.settle(2_000);
        assertTrue(Start.visibleTexts(dropdown).toString(), Start.visibleTexts(dropdown).contains("(2, 4)"));
        // the submit prompt counts the answers just given; Keep answering closes it
        Start.clickText(activity.getWindow().getDecorView(), "Submit");
        Start.settle(2_000);
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(Start.visibleTexts(progress.getWindow().getDecorView()).toString(), Start.visibleTexts(progress.getWindow().getDecorView()).contains("All questions have been answered"));
        Start.clickText(progress.getWindow().getDecorView(), activity.getString(R.string.keep_answering));
        Start.settle(2_000);

        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Start.settle(2_000);
        android.app.Dialog prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(prompt);
        List<String> promptTexts = Start.visibleTexts(prompt.getWindow().getDecorView());
        System.out.println("save prompt: " + promptTexts);
        assertTrue(promptTexts.toString(), promptTexts.contains("Save and resume later") && promptTexts.contains("Keep answering"));
        Start.clickText(prompt.getWindow().getDecorView(), "Save and resume later");
        String saved = null;
        for (int i = 0; i < 100 && (saved == null || !saved.startsWith("SUBMISSION_STATUS_STARTED")); i++) {
            Start.settle(200);
            saved = stubs.server.AppHosts.server().assessmentSubmission("2001", "qz-1");
        }
        System.out.println("saved: " + saved);
        assertTrue(saved, saved.startsWith("SUBMISSION_STATUS_STARTED") && saved.contains("c-2") && saved.contains("c-4") && saved.contains("c-6") && saved.contains("c-9"));
        assertTrue(saved, saved.contains("\"answerText\":\"3\"") && saved.contains("A rule giving each input one output."));
        Start.settle(5_000);
        assertTrue(texts().toString(), texts().contains("All posts"));

        openStreamPost("Quiz 2: functions");
        screen = activity.findViewById(R.id.rv_questions);
        assertTrue(findChoice(screen, "3").isChecked() && !findChoice(screen, "5").isChecked());
        assertTrue(findChoice(screen, "y = 2x").isChecked() && findChoice(screen, "y = x - 1").isChecked() && !findChoice(screen, "y = x^2").isChecked());
        assertTrue("3".equals(answerField(screen, "What is f(2) for f(x) = x + 1?").getText().toString()));
        assertTrue("A rule giving each input one output.".equals(answerField(screen, "Explain what a function is.").getText().toString()));
        assertTrue(Start.visibleTexts(questionRow(screen, "Which point lies on y = 2x?")).toString(), Start.visibleTexts(questionRow(screen, "Which point lies on y = 2x?")).contains("(2, 4)"));

        // submit: the prompt counts the answered questions, its first button turns the quiz in
        Start.clickText(activity.getWindow().getDecorView(), "Submit");
        Start.settle(2_000);
        prompt = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        System.out.println("submit prompt: " + Start.visibleTexts(prompt.getWindow().getDecorView()));
        assertTrue(Start.visibleTexts(prompt.getWindow().getDecorView()).toString(), Start.visibleTexts(prompt.getWindow().getDecorView()).contains("All questions have been answered"));
        Start.clickText(prompt.getWindow().getDecorView(), activity.getString(R.string.submit));
        String submitted = null;
        for (int i = 0; i < 100 && (submitted == null || !submitted.startsWith("SUBMISSION_STATUS_TURNED_IN")); i++) {
            Start.settle(200);
            submitted = stubs.server.AppHosts.server().assessmentSubmission("2001", "qz-1");
        }
        assertTrue(submitted, submitted.startsWith("SUBMISSION_STATUS_TURNED_IN") && submitted.contains("c-2") && submitted.contains("c-9") && submitted.contains("A rule giving each input one output."));
        // turned in: the quiz stays on screen with nothing left to submit
        Start.settle(2_000);
        assertTrue(texts().toString(), texts().contains("Quiz 2: functions") && !texts().contains("Submit"));
    }

    /** Once a quiz has been opened and left by its up arrow, Back still leaves an announcement for the stream. */
    @Test
    public void backStillLeavesScreensAfterAnAssessment() throws Exception {
        openQuizAsStudent();
        assertNotNull(activity.findViewById(R.id.rv_questions));
        Start.tapUp(activity);
        Start.settle(5_000);
        openStreamPost("Bring a graphing calculator on Friday.");
        assertNotNull(activity.findViewById(R.id.announcement_container));
        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Start.settle(5_000);
        assertTrue(activity.findViewById(R.id.announcement_container) == null);
        assertTrue(texts().toString(), texts().contains("All posts"));
    }

    /**
     * A draft that the server refuses (the quiz was turned in on another device meanwhile) is not
     * lost silently: the unable-to-save prompt shows, and its exit button leaves the quiz.
     */
    @Test
    public void unableToSaveExitsWithoutSaving() throws Exception {
        openQuizAsStudent();
        findChoice(activity.findViewById(R.id.rv_questions), "3").performClick();
        Start.settle(1_000);
        stubs.server.AppHosts.server().turnIn("2001", "qz-1");

        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Start.settle(2_000);
        Start.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save and resume later");
        List<String> promptTexts = null;
        for (int i = 0; i < 100 && (promptTexts == null || !promptTexts.contains("Unable to save")); i++) {
            Start.settle(200);
            promptTexts = Start.visibleTexts(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
        System.out.println("unable to save: " + promptTexts);
        assertTrue(promptTexts.toString(), promptTexts.contains("Unable to save") && promptTexts.contains("Return to assessment"));
        Start.clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Exit without saving");
        Start.settle(5_000);
        assertTrue(texts().toString(), texts().contains("All posts"));
        String submission = stubs.server.AppHosts.server().assessmentSubmission("2001", "qz-1");
        assertTrue(submission, submission.equals("SUBMISSION_STATUS_TURNED_IN null"));
    }

    /** The question row (a child of the questions list) showing this question's title. */
    private static View questionRow(View list, String title) {
        View row = Start.withText(list, title);
        assertNotNull(title, row);
        while (row.getParent() != list) row = (View) row.getParent();
        return row;
    }

    /** The answer field of the text question with this title. */
    private static TextView answerField(View list, String title) {
        return Start.findAny(questionRow(list, title), com.google.android.material.textfield.TextInputEditText.class);
    }

    /** The shown answer choice (check box) with this text. */
    private static CompoundButton findChoice(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof CompoundButton && text.equals(((CompoundButton) view).getText().toString())) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CompoundButton found = findChoice(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The student signs in, closes the rooms menu and opens "Quiz 2: functions" from the class stream. */
    private void openQuizAsStudent() throws Exception {
        signIn("areyes", "student123");
        activity.findViewById(R.id.fab_close_rooms_menu).performClick();
        Start.settle(10_000);
        openStreamPost("Quiz 2: functions");
    }

    /** Scrolls the class stream to this post and taps its row. */
    private void openStreamPost(String title) throws Exception {
        androidx.recyclerview.widget.RecyclerView stream = Start.findAny(activity.findViewById(R.id.cl_streams_container), androidx.recyclerview.widget.RecyclerView.class);
        for (int position = 0; position < stream.getAdapter().getItemCount() && Start.withText(activity.getWindow().getDecorView(), title) == null; position++) {
            stream.scrollToPosition(position);
            Start.settle(500);
        }
        View post = Start.withText(activity.getWindow().getDecorView(), title);
        assertNotNull(texts().toString(), post);
        while (!(post.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) post = (View) post.getParent();
        post.performClick();
        Start.settle(10_000);
    }

}
