package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.media.sytalix.details.ESignatureEmailValidationFragment;
import com.branelor.media.sytalix.details.FormV2DetailsFragment;
import com.branelor.media.sytalix.ui.FormsV2ListFragment;
import android.widget.EditText;
import stubs.server.AppHosts;
import org.robolectric.shadows.ShadowLooper;
import java.util.concurrent.TimeUnit;
import com.branelor.palmsc.R;
import java.time.Duration;
import java.util.List;
import menu.MenuSection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * The school's forms from the start. Home lists no sections yet, so each
 * section is reached through the menu's own join, MainActivity.navigateToTab.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class FormsTest {
    private MainActivity activity;

    private List<String> open(MenuSection section) throws Exception {
        activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        activity.navigateToTab(section);
        Start.settle(10_000);
        return texts();
    }

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    private <T extends Fragment> T shown(Class<T> type) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("not shown: " + type.getSimpleName());
    }

    /** Types into the list's search box and lets its 800 ms pause pass. */
    private List<String> search(String query) throws Exception {
        shown(FormsV2ListFragment.class).searchView.setQuery(query, false);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        Start.settle(10_000);
        return texts();
    }

    @Test
    public void formsV2Listed() throws Exception {
        activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        activity.getBinding().labelView.performClick();
        Start.settle(10_000);
        System.out.println("MENU " + texts());
        tap(activity.getString(R.string.forms_v2_section_name));
        List<String> texts = texts();
        assertTrue(texts.toString(), texts.contains("Field Trip Permission"));
        assertTrue(texts.toString(), texts.contains("Lunch Survey"));
        texts = search("lunch");
        assertTrue(texts.toString(), texts.contains("Lunch Survey"));
        assertFalse(texts.toString(), texts.contains("Field Trip Permission"));
    }

    @Test
    public void formsV2SearchWithoutMatchSaysNoForms() throws Exception {
        open(MenuSection.SytaLix);
        List<String> texts = search("zzz");
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.no_forms)));
        assertFalse(texts.toString(), texts.contains("Lunch Survey"));
    }

    @Test
    public void formsV2SearchOfFewerThanThreeCharactersAsksForMore() throws Exception {
        open(MenuSection.SytaLix);
        List<String> texts = search("lu");
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.search_label)));
        assertFalse(texts.toString(), texts.contains("Field Trip Permission"));
    }

    /** Taps the shown view with this text (or its clickable parent), as the user does. */
    private void tap(String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not shown in " + texts(), view != null);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        Start.settle(10_000);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void sectionFormOpensFromHome() throws Exception {
        activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        tap("Forms");
        List<String> texts = texts();
        System.out.println("FORMS " + texts);
        assertTrue(texts.toString(), texts.contains("Volunteer Sign-up"));
        assertTrue(texts.toString(), texts.contains("Help at school events"));
        assertTrue(texts.toString(), texts.contains("Tell us when you can volunteer this semester."));
        // the form's button carries the section's name
        assertTrue(((TextView) activity.findViewById(R.id.b_forms_status_message)).getText().toString().equals("Forms"));
    }

    /** Opens a form of the forms list as the user does: the menu's forms entry, then the form's row. */
    private FormV2DetailsFragment openFormV2(String name) throws Exception {
        activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        activity.getBinding().labelView.performClick();
        Start.settle(10_000);
        tap(activity.getString(R.string.forms_v2_section_name));
        tap(name);
        return shown(FormV2DetailsFragment.class);
    }

    /** The first answer field the user sees in this view. */
    private static EditText firstEditText(View view) {
        if (!view.isShown()) return null;
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The answer field of the question row titled [title]. */
    private static EditText answerField(ViewGroup rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (find(rows.getChildAt(i), title) != null) return firstEditText(rows.getChildAt(i));
        }
        return null;
    }

    /** Types the code into the e-mail check's code boxes and confirms it. */
    private void enterCode(ESignatureEmailValidationFragment check, String code) throws Exception {
        for (int i = 0; i < code.length(); i++) {
            check.getBinding().otpView.getEditTexts().get(i).setText(String.valueOf(code.charAt(i)));
        }
        check.getBinding().resendButton.performClick();
        Start.settle(10_000);
    }

    @Test
    public void formV2AnsweredSignedWithTheEmailedCodeAndSubmitted() throws Exception {
        FormV2DetailsFragment form = openFormV2("Photo Consent");
        assertTrue(texts().toString(), texts().contains("Parent signature") && texts().contains("Student name *"));
        answerField(form.getBinding().rvQuestions, "Student name *").setText("Sam Reyes");
        Start.clickText(form.requireView(), activity.getString(R.string.lbl_submit));
        Start.settle(10_000);
        ESignatureEmailValidationFragment check = shown(ESignatureEmailValidationFragment.class);
        check.getBinding().answerEdit.setText("dana.reyes@example.com");
        check.getBinding().resendButton.performClick();
        Start.settle(10_000);
        String code = AppHosts.server().lastCodeSentTo("dana.reyes@example.com");
        assertTrue("no code sent", code != null);
        enterCode(check, code);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Start.settle(10_000);
        List<String> bodies = AppHosts.server().formResponses("f-photo-consent");
        assertTrue(bodies.toString(), bodies.size() == 1 && bodies.get(0).contains("Sam Reyes"));
    }

    /** A code other than the one e-mailed is refused: the screen says so and nothing is sent. */
    @Test
    public void wrongEmailCodeRefused() throws Exception {
        FormV2DetailsFragment form = openFormV2("Photo Consent");
        answerField(form.getBinding().rvQuestions, "Student name *").setText("Sam Reyes");
        Start.clickText(form.requireView(), activity.getString(R.string.lbl_submit));
        Start.settle(10_000);
        ESignatureEmailValidationFragment check = shown(ESignatureEmailValidationFragment.class);
        check.getBinding().answerEdit.setText("dana.reyes@example.com");
        check.getBinding().resendButton.performClick();
        Start.settle(10_000);
        String code = AppHosts.server().lastCodeSentTo("dana.reyes@example.com");
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        enterCode(check, code.equals("000000") ? "111111" : "000000");
        Start.assertSnackbar(activity, activity.getString(R.string.incorrect_otp_code));
        assertTrue(AppHosts.server().formResponses("f-photo-consent").isEmpty());
    }

    /** The signature question's button opens the disclosure; agreeing brings the signature field, sent with its acceptance. */
    @Test
    public void eSignatureDisclosureAgreedBeforeSigning() throws Exception {
        FormV2DetailsFragment form = openFormV2("Photo Consent");
        tap(activity.getString(R.string.add_signature));
        shown(com.branelor.media.sytalix.details.ESignatureDisclosureAgreementFragment.class);
        assertTrue(texts().toString(), texts().contains(activity.getString(R.string.e_signature_disclosure)));
        tap(activity.getString(R.string.e_signature_agree));
        form = shown(FormV2DetailsFragment.class);
        assertFalse(texts().toString(), texts().contains(activity.getString(R.string.add_signature)));
        answerField(form.getBinding().rvQuestions, "Parent signature").setText("Dana Reyes");
        answerField(form.getBinding().rvQuestions, "Student name *").setText("Sam Reyes");
        Start.clickText(form.requireView(), activity.getString(R.string.lbl_submit));
        Start.settle(10_000);
        ESignatureEmailValidationFragment check = shown(ESignatureEmailValidationFragment.class);
        check.getBinding().answerEdit.setText("dana.reyes@example.com");
        check.getBinding().resendButton.performClick();
        Start.settle(10_000);
        enterCode(check, AppHosts.server().lastCodeSentTo("dana.reyes@example.com"));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Start.settle(10_000);
        List<String> bodies = AppHosts.server().formResponses("f-photo-consent");
        assertTrue(bodies.toString(), bodies.size() == 1 && bodies.get(0).contains("Dana Reyes"));
        assertTrue(bodies.get(0), java.util.regex.Pattern.compile("accepted_at\\]\"[^\\n]*\\r?\\n[^\\n]*\\r?\\n\\r?\\n20\\d\\d-").matcher(bodies.get(0)).find());
    }

    /**
     * The Lunch Survey's scale comes first, as on the server, with its question; tapped at its
     * top value (5), the answer sent is that value's choice.
     */
    @Test
    public void scaleTopValueSentAsItsChoice() throws Exception {
        FormV2DetailsFragment form = openFormV2("Lunch Survey");
        View row = form.getBinding().rvQuestions.getChildAt(0);
        List<String> rowTexts = Start.visibleTexts(row);
        assertTrue(rowTexts.toString(), rowTexts.contains("How do you like the lunch?") && rowTexts.contains("Question 1 of 2"));
        com.google.android.material.slider.Slider slider = Start.findAny(row, com.google.android.material.slider.Slider.class);
        float x = slider.getTrackSidePadding() + slider.getTrackWidth(), y = slider.getHeight() / 2f;
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Start.settle(1_000);
        form.getBinding().submitButton.performClick();
        List<String> bodies = AppHosts.server().formResponses("f-lunch-survey");
        for (int i = 0; i < 100 && bodies.isEmpty(); i++) {
            Start.settle(200);
            bodies = AppHosts.server().formResponses("f-lunch-survey");
        }
        assertTrue(bodies.toString(), bodies.size() == 1 && bodies.get(0).contains("\r\n\r\n215\r\n"));
    }

    /** A file question: a document picked through the app's attachments sheet is listed on the row and sent with the answers. */
    @Test
    @org.robolectric.annotation.Config(shadows = Start.ShadowAssetFileDescriptorKeptOpen.class)
    public void formV2FileAttachedAndSubmitted() throws Exception {
        FormV2DetailsFragment form = openFormV2("Medical Note");
        Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        org.robolectric.Robolectric.setupContentProvider(AttachmentsTest.PickedFiles.class, "start.picked");
        android.net.Uri picked = android.net.Uri.parse("content://start.picked/notes.pdf");
        Shadows.shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new java.io.ByteArrayInputStream(AttachmentsTest.PickedFiles.CONTENT.getBytes()));
        tap(activity.getString(R.string.add_file));
        com.branelor.attachments.AttachmentsBottomSheetDialog sheet = null;
        for (Fragment f : form.getParentFragmentManager().getFragments()) {
            if (f instanceof com.branelor.attachments.AttachmentsBottomSheetDialog) sheet = (com.branelor.attachments.AttachmentsBottomSheetDialog) f;
        }
        assertTrue("no attachments sheet", sheet != null);
        Start.clickText(sheet.requireView(), activity.getString(R.string.document));
        Start.settle(5_000);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        Shadows.shadowOf(activity).receiveResult(picker.intent, android.app.Activity.RESULT_OK, new android.content.Intent().setData(picked));
        Start.settle(5_000);
        assertTrue(texts().toString(), texts().contains("notes.pdf"));
        Start.clickText(form.requireView(), activity.getString(R.string.lbl_submit));
        List<String> bodies = AppHosts.server().formResponses("f-medical-note");
        for (int i = 0; i < 100 && bodies.isEmpty(); i++) {
            Start.settle(200);
            bodies = AppHosts.server().formResponses("f-medical-note");
        }
        assertTrue(bodies.toString(), bodies.size() == 1 && bodies.get(0).contains("filename=\"notes.pdf\"")
                && bodies.get(0).contains(AttachmentsTest.PickedFiles.CONTENT));
    }
}
