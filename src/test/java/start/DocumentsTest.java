package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/** Documents, pages, the in-app web view, from the start. */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@RunWith(RobolectricWithKeyStore.class)
public class DocumentsTest {

    /** The section's folders and files; a folder opens with its breadcrumb; a file's details. */
    @Test
    public void documentsFoldersBreadcrumbAndDetails() throws Exception {
        Activity activity = open("Documents");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Handbooks", "Calendars", "Welcome Letter.pdf", "310 KB")));

        click(activity, "Handbooks");
        texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Archive", "Student Handbook.pdf", "1.2 MB")));
        assertFalse(texts.toString(), texts.contains("Welcome Letter.pdf"));
        List<String> crumbs = Start.visibleTexts(activity.findViewById(R.id.rc_bread_crumb_view));
        assertEquals(List.of("Documents", "Handbooks"), crumbs);

        clickOptions(activity, "Student Handbook.pdf");
        clickAnyWindow("Details");
        texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Student Handbook.pdf", "Morgan Lee", "1.2 MB", "Parents, Students")));
    }

    /** In a subfolder the crumbs show the path; Back goes up one folder, a crumb back to its folder. */
    @Test
    public void subfolderCrumbsBackAndCrumbTap() throws Exception {
        Activity activity = open("Documents");
        click(activity, "Handbooks");
        click(activity, "Archive");
        assertTrue(texts(activity).toString(), texts(activity).contains("Handbook 2023.pdf"));
        assertEquals(List.of("Documents", "Handbooks", "Archive"), Start.visibleTexts(activity.findViewById(R.id.rc_bread_crumb_view)));

        ((androidx.activity.ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        Start.settle(5_000);
        List<String> texts = texts(activity);
        assertFalse(activity.isFinishing());
        assertTrue(texts.toString(), texts.containsAll(List.of("Archive", "Student Handbook.pdf")) && !texts.contains("Handbook 2023.pdf"));
        assertEquals(List.of("Documents", "Handbooks"), Start.visibleTexts(activity.findViewById(R.id.rc_bread_crumb_view)));

        Start.click(activity.findViewById(R.id.rc_bread_crumb_view), "Documents");
        Start.settle(5_000);
        texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Handbooks", "Welcome Letter.pdf")) && !texts.contains("Student Handbook.pdf"));
        assertEquals(List.of("Documents"), Start.visibleTexts(activity.findViewById(R.id.rc_bread_crumb_view)));

        // the toolbar's arrow in a subfolder goes up one folder too, and stays in Documents
        click(activity, "Handbooks");
        Start.tapUp(activity);
        texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("Handbooks", "Welcome Letter.pdf")));
        assertEquals(List.of("Documents"), Start.visibleTexts(activity.findViewById(R.id.rc_bread_crumb_view)));
    }

    /** The school's pages as tabs; the selected tab's page is loaded in the web view. */
    @Test
    public void pagesTabsLoadTheSelectedPage() throws Exception {
        Activity activity = open("Pages");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.containsAll(List.of("About us", "Bell schedule")));
        assertTrue(loadedHtml(activity), loadedHtml(activity).contains("Home of the Panthers since 1962."));

        click(activity, "Bell schedule");
        assertTrue(loadedHtml(activity), loadedHtml(activity).contains("First period starts at 7:45 am."));
    }

    /** The dining disclaimer's link opens the in-app web view with its address and title. */
    @Test
    public void linkOpensTheInAppWebView() throws Exception {
        Activity activity = open("Dining");
        click(activity, "USDA nondiscrimination statement");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("USDA nondiscrimination statement"));
        WebView web = (WebView) findByClass(activity.getWindow().getDecorView(), WebView.class);
        String page = loadedHtml(activity);
        assertTrue(page, page.contains("Menus are subject to change."));
    }

    /** Download: a file's Download hands the server's file address to the system download manager. */
    @Test
    public void documentDownloadFetchesTheServersFile() throws Exception {
        Activity activity = open("Documents");
        clickOptions(activity, "Welcome Letter.pdf");
        clickAnyWindow("Download");
        android.app.DownloadManager manager = activity.getSystemService(android.app.DownloadManager.class);
        org.robolectric.shadows.ShadowDownloadManager downloads = shadowOf(manager);
        assertEquals(1, downloads.getRequestCount());
        android.app.DownloadManager.Request request = null;
        for (long id = 0; id < 5 && request == null; id++) request = downloads.getRequest(id);
        String uri = shadowOf(request).getUri().toString();
        assertTrue(uri, uri.endsWith("/files/documents/6001/Welcome%20Letter.pdf"));
        okhttp3.Response file = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(uri).build()).execute();
        assertEquals(200, file.code());
        assertTrue(file.body().bytes().length > 0);
    }

    /** A failed documents request: the section shows its error message. */
    @Test
    public void documentsFailedRequestShowsTheError() throws Exception {
        Activity activity = Start.launch();
        Start.settle(10_000);
        AppHosts.server().stop();
        click(activity, "Documents");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.no_documents_error)));
    }

    /** A search without matches empties the list and shows the empty message. */
    @Test
    public void documentsSearchWithoutMatchesShowsTheEmptyMessage() throws Exception {
        Activity activity = open("Documents");
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        android.view.MenuItem search = toolbar.getMenu().findItem(R.id.menu_search);
        search.expandActionView();
        Start.settle(2_000);
        ((androidx.appcompat.widget.SearchView) search.getActionView()).setQuery("timetable", true);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        Start.settle(10_000);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.no_documents_error)));
        assertFalse(texts.toString(), texts.contains("Handbooks"));
    }

    /** The web view's last loaded page (markup given as base64 data). */
    private static String loadedHtml(Activity activity) {
        WebView web = (WebView) findByClass(activity.getWindow().getDecorView(), WebView.class);
        ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        if (data == null) return "no page loaded";
        return new String(android.util.Base64.decode(data.data, android.util.Base64.DEFAULT), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** Taps the options button of the row showing [name]. */
    private static void clickOptions(Activity activity, String name) throws Exception {
        View row = find(activity.getWindow().getDecorView(), name);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        findByClass(row, com.google.android.material.button.MaterialButton.class).performClick();
        Start.settle(5_000);
    }

    /** Starts the app and taps the section's name on home (the user's path). */
    private static Activity open(String section) throws Exception {
        Activity activity = Start.launch();
        Start.settle(10_000);
        click(activity, section);
        return activity;
    }

    private static List<String> texts(Activity activity) {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Taps the clickable view holding the shown text, then lets the app settle. */
    private static void click(Activity activity, String text) throws Exception {
        View view = find(activity.getWindow().getDecorView(), text);
        assertTrue(text + " not in " + texts(activity), view != null);
        clickUp(view);
    }

    private static void clickAnyWindow(String text) throws Exception {
        for (View root : rootViews()) {
            View view = find(root, text);
            if (view != null) {
                clickUp(view);
                return;
            }
        }
        throw new AssertionError(text + " in no window");
    }

    private static void clickUp(View view) throws Exception {
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
        Start.settle(10_000);
    }

    private static List<View> rootViews() {
        return java.util.Arrays.stream(android.view.WindowManagerGlobal.getInstance().getViewRootNames())
            .map(name -> android.view.WindowManagerGlobal.getInstance().getRootView(name))
            .collect(java.util.stream.Collectors.toList());
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View findByClass(View view, Class<?> type) {
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByClass(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
