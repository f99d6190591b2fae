package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import app.attachments.AttachmentDialogs;
import com.branelor.attachments.AttachmentViewerFragment;
import com.branelor.attachments.AttachmentsBottomSheetDialog;
import com.branelor.attachments.InsertLinkBottomSheetDialog;
import com.branelor.attachments.provider.domain.Attachment;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Attachments from the start (attachment viewer, attaching a link or a document; a photo: AssignmentsTest): the guardian signs in through the Rooms switch, the stream of
 * her ward's class "Algebra I" shows the posts of stubs/server/classrooms.json with their attachments.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class AttachmentsTest {
    private Activity activity;

    private List<String> texts() {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Starts the app, signs in as the guardian and closes the rooms menu: the class stream shows. */
    private void openStream() throws Exception {
        activity = Start.signedInAsGuardian();
        tap(activity.findViewById(R.id.fab_close_rooms_menu));
        Start.settle(5_000);
    }

    private static void tap(View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        Start.settle(5_000);
    }

    private AttachmentViewerFragment viewer() {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.main_nav_host).getChildFragmentManager().getFragments()) {
            if (f instanceof AttachmentViewerFragment) return (AttachmentViewerFragment) f;
        }
        return null;
    }

    /** Tapping a post's file in the stream opens the viewer on it: its name as title, the file through the document viewer. */
    @Test
    public void streamAttachmentOpensInTheViewer() throws Exception {
        openStream();
        Start.click(activity.getWindow().getDecorView(), "worksheet3.pdf");
        Start.settle(5_000);
        AttachmentViewerFragment viewer = viewer();
        assertNotNull(texts().toString(), viewer);
        app.ui.attachments.AttachmentViewBindingImpl binding = (app.ui.attachments.AttachmentViewBindingImpl) viewer.getBinding();
        System.out.println("viewer: " + texts() + " " + shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals("worksheet3.pdf", binding.toolbar.getTitle().toString());
        assertTrue(shadowOf(binding.webView).getLastLoadedUrl(),
                shadowOf(binding.webView).getLastLoadedUrl().endsWith("%2Ffiles%2Fattachments%2Ff-1%2Fworksheet3.pdf"));

        // The post's link comes first: the previous button shows it, loaded as it is.
        assertTrue(binding.getFab().isShown());
        tap(binding.getFab());
        assertEquals("https://example.org/slopes", binding.toolbar.getTitle().toString());
        assertEquals("https://example.org/slopes", shadowOf(binding.webView).getLastLoadedUrl());
    }

    /** An image attachment (of the class's welcome announcement) is shown inline, as an image of its address. */
    @Test
    public void imageAttachmentShownAsAnImage() throws Exception {
        openStream();
        androidx.recyclerview.widget.RecyclerView list = Start.find(activity.findViewById(R.id.cl_streams_container), androidx.recyclerview.widget.RecyclerView.class);
        // "Welcome to Algebra I!", the fourth post, at the top of the list
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        Start.settle(2_000);
        Start.click(activity.getWindow().getDecorView(), "seating-chart.png");
        Start.settle(5_000);
        app.ui.attachments.AttachmentViewBindingImpl binding = (app.ui.attachments.AttachmentViewBindingImpl) viewer().getBinding();
        assertEquals("seating-chart.png", binding.toolbar.getTitle().toString());
        String shown = shadowOf(binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("<img src=\"http://127.0.0.1:" + stubs.server.AppHosts.server().port() + "/files/attachments/f-2/seating-chart.png\""));
    }

    /** Taps the attachments sheet's option that reads this word. */
    private void option(int word) throws Exception {
        AttachmentsBottomSheetDialog sheet = shown(AttachmentsBottomSheetDialog.class);
        assertNotNull(sheet);
        Start.clickText(sheet.requireView(), activity.getString(word));
        Start.settle(5_000);
    }

    /** The shown fragment of this type, newest first. */
    private <T> T shown(Class<T> type) {
        return Start.shown(activity, type);
    }

    /**
     * The attachments sheet as the assignment submission opens it (SubmitAssignmentClickListener's call):
     * a link typed in the link sheet is handed back, and a document picked with the system
     * picker is uploaded to the files host (stubs/server/FilesHost.java) and handed back with its public address.
     */
    @Test
    @Config(shadows = Start.ShadowAssetFileDescriptorKeptOpen.class)
    public void linkAndDocumentAttachedThroughTheSheet() throws Exception {
        openStream();
        List<String> linked = new java.util.ArrayList<>();
        List<Attachment> attached = new java.util.ArrayList<>();
        showSheet(linked, attached);
        option(R.string.link);
        InsertLinkBottomSheetDialog linkSheet = shown(InsertLinkBottomSheetDialog.class);
        assertNotNull(linkSheet);
        linkSheet.binding.linkInput.setText("https://example.org/notes");
        Start.clickText(linkSheet.requireView(), activity.getString(R.string.add));
        Start.settle(5_000);
        assertEquals(java.util.Arrays.asList("https://example.org/notes"), linked);
        assertNull(shown(AttachmentsBottomSheetDialog.class));

        // A document: the system picker (ACTION_OPEN_DOCUMENT) answers with a file of the device's.
        org.robolectric.Shadows.shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf");
        org.robolectric.Robolectric.setupContentProvider(PickedFiles.class, "start.picked");
        android.net.Uri picked = android.net.Uri.parse("content://start.picked/notes.pdf");
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.ByteArrayInputStream(PickedFiles.CONTENT.getBytes()));
        showSheet(linked, attached);
        option(R.string.document);
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(android.content.Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new android.content.Intent().setData(picked));
        Start.settle(5_000);
        System.out.println("attached: " + attached + " linked: " + linked);
        assertEquals(1, attached.size());
        assertEquals("notes.pdf", attached.get(0).getFileName());
        okhttp3.Response uploaded = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(attached.get(0).getPublic_url()).build()).execute();
        assertEquals(PickedFiles.CONTENT, uploaded.body().string());
    }

    /** The Drive link sheet takes Google Drive links only: another link leaves it open and hands nothing back. */
    @Test
    public void driveLinkSheetTakesDriveLinksOnly() throws Exception {
        activity = Start.launch();
        Start.settle(10_000);
        List<String> linked = new java.util.ArrayList<>();
        showSheet(linked, new java.util.ArrayList<>());
        option(R.string.google_drive_link);
        com.branelor.attachments.GoogleDriveLinkBottomSheetDialog driveSheet = shown(com.branelor.attachments.GoogleDriveLinkBottomSheetDialog.class);
        assertNotNull(driveSheet);
        driveSheet.binding.linkInput.setText("https://example.org/notes");
        Start.clickText(driveSheet.requireView(), activity.getString(R.string.add));
        Start.settle(5_000);
        assertTrue(linked.isEmpty());
        assertNotNull(shown(com.branelor.attachments.GoogleDriveLinkBottomSheetDialog.class));

        driveSheet.binding.linkInput.setText("https://drive.google.com/file/d/f-9/view");
        Start.clickText(driveSheet.requireView(), activity.getString(R.string.add));
        Start.settle(5_000);
        assertEquals(java.util.Arrays.asList("https://drive.google.com/file/d/f-9/view"), linked);
        assertNull(shown(com.branelor.attachments.GoogleDriveLinkBottomSheetDialog.class));
    }

    private void showSheet(List<String> linked, List<Attachment> attached) throws Exception {
        AttachmentDialogs.showAttachmentsDialog(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(),
                new java.util.ArrayList<>(), new java.util.ArrayList<>(), "assignments",
                files -> { attached.clear(); attached.addAll(files); return kotlin.Unit.INSTANCE; },
                link -> { if (!link.isEmpty()) linked.add(link); return kotlin.Unit.INSTANCE; },
                links -> kotlin.Unit.INSTANCE, 0, 0, 0, true);
        Start.settle(3_000);
    }

    /** The device's document provider the system picker answers from: one PDF, notes.pdf. */
    public static class PickedFiles extends android.content.ContentProvider {
        static final String CONTENT = "%PDF-1.4 notes";

        @Override public boolean onCreate() { return true; }

        @Override public String getType(android.net.Uri uri) { return "application/pdf"; }

        /** Its length; the bytes come through openInputStream (the JVM here can't close a real descriptor). */
        @Override
        public android.content.res.AssetFileDescriptor openAssetFile(android.net.Uri uri, String mode) {
            return new android.content.res.AssetFileDescriptor(new android.os.ParcelFileDescriptor(new java.io.FileDescriptor()), 0, CONTENT.length());
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[] {"_display_name"});
            cursor.addRow(new Object[] {"notes.pdf"});
            return cursor;
        }

        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }

        @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }

        @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
    }}
