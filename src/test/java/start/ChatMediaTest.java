package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import com.branelor.attachments.AttachmentsBottomSheetDialog;
import com.branelor.palmsc.R;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Chat media from the start (attachments, audio messages, failed messages, the
 * thread's attachments): the guardian signs in through the Rooms switch, taps Messages in the
 * rooms menu and opens her thread with the Algebra I teacher (stubs/server/seed.json chat_threads,
 * ChatHost); files go to the files host (FilesHost).
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class ChatMediaTest {
    Activity activity;

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** A document picked in the attachments sheet is uploaded and sent with the next message. */
    @Test
    @Config(shadows = Start.ShadowAssetFileDescriptorKeptOpen.class)
    public void documentAttachedInTheThreadIsSentWithTheMessage() throws Exception {
        openThread();
        activity.findViewById(R.id.btnaddAttachment).performClick();
        Start.settle(3_000);
        AttachmentsBottomSheetDialog sheet = shown(AttachmentsBottomSheetDialog.class);
        assertNotNull(sheet);
        android.net.Uri picked = pickable("notes.pdf", "application/pdf", "%PDF-1.4 notes");
        Start.clickText(sheet.requireView(), activity.getString(R.string.document));
        Start.settle(2_000);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new android.content.Intent().setData(picked));
        waitFor("notes.pdf");
        // the uploaded file waits in the sender box for the next message
        assertTrue(texts().toString(), Start.withText(activity.findViewById(R.id.rvDocumentsAttachments), "notes.pdf") != null);
        send("My notes for the quiz.");
        waitUntil(() -> sent("My notes for the quiz."));
        assertTrue(texts().toString(), sent("My notes for the quiz."));
        assertEquals(List.of("quiz-topics.pdf", "notes.pdf"), AppHosts.server().chatAttachmentsOf("t-1"));
        assertTrue(texts().toString(), texts().contains("notes.pdf"));
        assertTrue(activity.findViewById(R.id.rvDocumentsAttachments).getVisibility() != View.VISIBLE);
    }

    /**
     * The microphone opens the recorder; its shown toggle records, then the play toggle plays
     * the recording (the app's WAV file), which Send uploads as an audio message that plays in the thread.
     */
    @Test
    @Config(shadows = Start.ShadowAssetFileDescriptorKeptOpen.class)
    public void audioMessageRecordedSentAndPlayed() throws Exception {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2_000, 0));
        openThread();
        activity.findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        Start.settle(3_000);
        com.branelor.chat.ui.RecordAudioMessageFragment recorder = shown(com.branelor.chat.ui.RecordAudioMessageFragment.class);
        assertNotNull(recorder);
        // before recording the sheet shows one toggle, the record toggle: on, then off again
        View sheet = recorder.requireView();
        android.widget.ToggleButton record = Start.find(sheet, android.widget.ToggleButton.class);
        assertTrue(record == recorder.binding.recordToggle && !recorder.binding.playToggle.isShown() && !recorder.binding.sendButton.isShown());
        record.performClick();
        Start.settle(1_000);
        assertTrue(record.isShown());
        record.performClick();
        Start.settle(1_000);
        java.io.File recorded = new java.io.File(activity.getCacheDir(), "audio_message.wav");
        byte[] wav = java.nio.file.Files.readAllBytes(recorded.toPath());
        assertEquals("RIFF", new String(wav, 0, 4));
        assertTrue(wav.length > 44);
        // the recording: the play toggle plays it, then Send
        android.widget.ToggleButton playback = Start.find(sheet, android.widget.ToggleButton.class);
        assertTrue(playback == recorder.binding.playToggle && !recorder.binding.recordToggle.isShown());
        playback.performClick();
        Start.settle(1_000);
        assertTrue(recorder.playerAdapter.isPlaying());
        assertTrue(recorder.binding.sendButton.isShown());
        recorder.binding.sendButton.performClick();
        waitFor("audio_message.wav");
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        long end = System.currentTimeMillis() + 20_000;
        while (AppHosts.server().chatAttachmentsOf("t-1").size() < 2 && System.currentTimeMillis() < end) Start.settle(200);
        Start.settle(5_000);
        assertEquals(List.of("quiz-topics.pdf", "audio_message.wav"), AppHosts.server().chatAttachmentsOf("t-1"));

        // the audio message's play button plays the file from the files host
        View play = activity.findViewById(R.id.audio_play_button);
        assertNotNull(texts().toString(), play);
        play.performClick();
        Start.settle(1_000);
        com.branelor.chat.ui.MessagesThreadFragment thread = shown(com.branelor.chat.ui.MessagesThreadFragment.class);
        assertTrue(thread.getPlayerAdapter().isPlaying());
        String url = thread.getCurrentPlayback().getAttachment().getUrl();
        assertEquals(org.robolectric.shadows.util.DataSource.toDataSource(url), shadowOf(thread.getPlayerAdapter().getMediaPlayer()).getDataSource());
        okhttp3.Response served = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        byte[] file = served.body().bytes();
        assertEquals("RIFF", new String(file, 0, 4));
        assertEquals("WAVE", new String(file, 8, 4));

        // a recording deleted while it runs: the sheet closes and leaves no recording behind
        activity.findViewById(com.google.android.material.R.id.text_input_start_icon).performClick();
        Start.settle(3_000);
        recorder = shown(com.branelor.chat.ui.RecordAudioMessageFragment.class);
        recorder.binding.recordToggle.performClick();
        Start.settle(1_000);
        recorder.binding.deleteButton.performClick();
        Start.settle(3_000);
        org.junit.Assert.assertNull(shown(com.branelor.chat.ui.RecordAudioMessageFragment.class));
        org.junit.Assert.assertFalse(recorded.exists());
    }

    /**
     * While the chat service refuses them, two texts stay "Not sent"; tapping one offers to
     * send it again (it reaches the server) or to delete it (it leaves the thread).
     */
    @Test
    public void failedMessagesSentAgainOrDeleted() throws Exception {
        openThread();
        AppHosts.server().refuseChatMessages(2);
        String notSent = activity.getString(R.string.tap_to_send_again_label);
        send("Is there homework tonight?");
        // the user sees the first one fail before writing the next
        waitUntil(() -> java.util.Collections.frequency(texts(), notSent) == 1);
        send("Sorry, found it.");
        waitUntil(() -> java.util.Collections.frequency(texts(), notSent) == 2);
        assertEquals(texts().toString(), 2, java.util.Collections.frequency(texts(), notSent));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(List.of("Welcome to Algebra I! Reach me here with any question.", "The first quiz is on Friday."),
                AppHosts.server().chatMessagesBetween("c-101", "1001", "3001"));

        Start.click(activity.getWindow().getDecorView(), "Is there homework tonight?");
        Start.settle(3_000);
        com.branelor.chat.ui.MessageFailedBottomSheetDialog options = shown(com.branelor.chat.ui.MessageFailedBottomSheetDialog.class);
        assertNotNull(texts().toString(), options);
        options.requireView().findViewById(R.id.cv_resend).performClick();
        waitUntil(() -> AppHosts.server().chatMessagesBetween("c-101", "1001", "3001").contains("Is there homework tonight?")
                && sent("Is there homework tonight?"));
        assertTrue(AppHosts.server().chatMessagesBetween("c-101", "1001", "3001").contains("Is there homework tonight?"));
        assertTrue(texts().toString(), sent("Is there homework tonight?"));
        assertEquals(texts().toString(), 1, java.util.Collections.frequency(texts(), notSent));

        Start.click(activity.getWindow().getDecorView(), "Sorry, found it.");
        Start.settle(3_000);
        shown(com.branelor.chat.ui.MessageFailedBottomSheetDialog.class).requireView().findViewById(R.id.cv_delete).performClick();
        waitUntil(() -> !texts().contains("Sorry, found it."));
        System.out.println("screen: " + texts());
        assertTrue(texts().toString(), !texts().contains("Sorry, found it.") && !texts().contains(notSent));
        assertTrue(texts().toString(), texts().contains("Is there homework tonight?"));
        assertTrue(!AppHosts.server().chatMessagesBetween("c-101", "1001", "3001").contains("Sorry, found it."));
    }

    /** A resend the service refuses again fails: the error banner shows and the message stays "Not sent". */
    @Test
    public void resendRefusedAgainShowsTheErrorBanner() throws Exception {
        openThread();
        AppHosts.server().refuseChatMessages(2);
        send("Is there homework tonight?");
        waitUntil(() -> texts().contains(activity.getString(R.string.tap_to_send_again_label)));
        // the list's change animation ends (until then the row of the message being sent is still drawn)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Start.click(activity.getWindow().getDecorView(), "Is there homework tonight?");
        Start.settle(3_000);
        shown(com.branelor.chat.ui.MessageFailedBottomSheetDialog.class).requireView().findViewById(R.id.cv_resend).performClick();
        Start.assertSnackbar(activity, activity.getString(R.string.error_banner_content));
        assertTrue(texts().toString(), texts().contains(activity.getString(R.string.tap_to_send_again_label)));
        assertEquals(List.of("Welcome to Algebra I! Reach me here with any question.", "The first quiz is on Friday."),
                AppHosts.server().chatMessagesBetween("c-101", "1001", "3001"));
    }

    /**
     * The thread's attachments (its menu) lists the files of its messages; a row opens the
     * file in the viewer, and its download button saves the file where the user picks.
     */
    @Test
    public void threadAttachmentsListedViewedAndSaved() throws Exception {
        openThread();
        com.branelor.chat.ui.MessagesThreadFragment thread = shown(com.branelor.chat.ui.MessagesThreadFragment.class);
        thread.getBinding().toolbar.getMenu().performIdentifierAction(R.id.attachments_menu, 0);
        Start.settle(5_000);
        com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment attachments =
                shown(com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment.class);
        assertNotNull(texts().toString(), attachments);
        long end = System.currentTimeMillis() + 20_000;
        while (Start.withText(attachments.requireView(), "quiz-topics.pdf") == null && System.currentTimeMillis() < end) Start.settle(200);
        System.out.println("attachments: " + Start.visibleTexts(attachments.requireView()));

        // save: the system's create-document screen gives the place, the file is downloaded there
        java.io.File saved = new java.io.File(activity.getCacheDir(), "saved-quiz-topics.pdf");
        SavedFiles.target = saved;
        Robolectric.setupContentProvider(SavedFiles.class, "start.chatsaved");
        View row = Start.withText(attachments.requireView(), "quiz-topics.pdf");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        Start.find(row, com.branelor.core.ui.customviews.DownloadButtonProgress.class).performClick();
        Start.settle(2_000);
        ShadowActivity.IntentForResult create = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        shadowOf(activity).receiveResult(create.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(android.net.Uri.parse("content://start.chatsaved/quiz-topics.pdf")));
        end = System.currentTimeMillis() + 20_000;
        while (saved.length() == 0 && System.currentTimeMillis() < end) Start.settle(200);
        assertEquals("qt-1 quiz-topics.pdf\n", new String(java.nio.file.Files.readAllBytes(saved.toPath())));

        // view: the row opens the file in the attachment viewer
        row.performClick();
        Start.settle(5_000);
        com.branelor.attachments.AttachmentViewerFragment viewer = shown(com.branelor.attachments.AttachmentViewerFragment.class);
        assertNotNull(texts().toString(), viewer);
        assertEquals("quiz-topics.pdf", ((app.ui.attachments.AttachmentViewBindingImpl) viewer.getBinding()).toolbar.getTitle().toString());
    }

    // ---- the way there ----

    /** Starts the app, signs in as the guardian, taps Messages and opens the thread with the teacher. */
    void openThread() throws Exception {
        activity = Start.signedInAsGuardian();
        Start.clickText(activity.getWindow().getDecorView(), "Messages");
        Start.settle(10_000);
        View row = Start.withText(activity.getWindow().getDecorView(), "The first quiz is on Friday.");
        assertNotNull(texts().toString(), row);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Start.settle(10_000);
    }

    /** Types the text in the thread's sender box and taps send. */
    private void send(String text) throws Exception {
        ((TextView) activity.findViewById(R.id.messageEditText)).setText(text);
        activity.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        Start.settle(10_000);
        // the user scrolls down to the newest message
        ((androidx.recyclerview.widget.RecyclerView) activity.findViewById(R.id.rvMessages)).scrollToPosition(0);
        waitFor(text);
    }

    /** Settles until the text shows (the server answers meanwhile), for at most 20 s. */
    private void waitFor(String text) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!texts().contains(text) && System.currentTimeMillis() < end) Start.settle(200);
        System.out.println("screen: " + texts());
    }

    /** The row of this message is shown with no status under it (neither "Sending…" nor "Not sent"): it was sent. */
    private boolean sent(String text) {
        View row = Start.withText(activity.getWindow().getDecorView(), text);
        if (row == null) return false;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        List<String> shown = Start.visibleTexts(row);
        return !shown.contains(activity.getString(R.string.sending)) && !shown.contains(activity.getString(R.string.tap_to_send_again_label));
    }

    /** Settles until the condition holds (the server and the app's workers answer meanwhile), for at most 20 s. */
    private static void waitUntil(java.util.function.BooleanSupplier condition) throws Exception {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) Start.settle(200);
    }

    /** The added fragment of this type, in any fragment manager of the activity. */
    <T> T shown(Class<T> type) {
        return Start.shown(activity, type);
    }

    /** A file of the device's documents the system picker can answer with. */
    private android.net.Uri pickable(String name, String mime, String content) {
        PickedFiles.name = name;
        PickedFiles.mime = mime;
        PickedFiles.content = content;
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping(name.substring(name.lastIndexOf('.') + 1), mime);
        Robolectric.setupContentProvider(PickedFiles.class, "start.chatfiles");
        android.net.Uri uri = android.net.Uri.parse("content://start.chatfiles/" + name);
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream(content.getBytes()));
        return uri;
    }

    /** The device's document provider the system picker answers from: one file. */
    public static class PickedFiles extends android.content.ContentProvider {
        static String name;
        static String mime;
        static String content;

        @Override public boolean onCreate() { return true; }

        @Override public String getType(android.net.Uri uri) { return mime; }

        /** Its length; the bytes come through openInputStream (the JVM here can't close a real descriptor). */
        @Override
        public android.content.res.AssetFileDescriptor openAssetFile(android.net.Uri uri, String mode) {
            return new android.content.res.AssetFileDescriptor(new android.os.ParcelFileDescriptor(new java.io.FileDescriptor()), 0, content.length());
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {name});
            return cursor;
        }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's documents where the create-document screen puts a saved file: one file. */
    public static class SavedFiles extends android.content.ContentProvider {
        static java.io.File target;

        @Override public boolean onCreate() { return true; }

        @Override public String getType(android.net.Uri uri) { return null; }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(target, android.os.ParcelFileDescriptor.parseMode(mode) | android.os.ParcelFileDescriptor.MODE_CREATE);
        }

        @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) { return null; }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }}
