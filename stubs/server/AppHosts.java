// The start's host setting: before the Application's onCreate (which already builds the app's HTTP
// clients), starts a fresh backend replacement and points every host of the app at it through the
// app's own secure prefs (the keys the app reads its base URLs from; the fixed URLs stay defaults).
// Run by ShadowInstrumentationWithHosts; tests read server() for the running backend.
package stubs.server;

import android.app.Application;
import app.prefs.SecurePrefs;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

public final class AppHosts {
    private static BackendServer server;

    private AppHosts() {
    }

    /** The backend the current Application was pointed at. */
    public static synchronized BackendServer server() {
        return server;
    }

    static synchronized void beforeOnCreate(Application application) {
        try {
            if (server != null) server.stop();
            server = BackendServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        forgetWorkManager();
        forgetSnackbars();
        Map<String, String> urls = server.baseUrls();
        SecurePrefs prefs = new SecurePrefs(application);
        prefs.setString("auth_url", urls.get("auth"));
        prefs.setString("api_url", urls.get("main"));
        prefs.setString("rooms_url", urls.get("rooms"));
        prefs.setString("files_url", urls.get("files"));
        prefs.setString("forms_url", urls.get("forms"));
        prefs.setString("chat_url", urls.get("chat"));
        prefs.setString("ws_chat_url", urls.get("chat_socket"));
        prefs.setString("badges_url", urls.get("graphql"));
        prefs.setString("idp_url", urls.get("idp"));
    }

    /**
     * WorkManager keeps one instance a process, built from the first Application's configuration
     * (its worker factory, which holds that Application's clients and backend URL); a test class
     * starts a new Application for each test, so the instance is dropped and the next
     * WorkManager.getInstance builds it again from the current Application.
     */
    private static void forgetWorkManager() {
        try {
            for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
                java.lang.reflect.Field field = androidx.work.impl.WorkManagerImpl.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Material's SnackbarManager is one a process too: a snackbar the previous test left shown (its
     * looper's messages dropped) would stay current, and the next snackbar would wait for it to
     * hide. The manager is dropped, and the next snackbar makes a new one.
     */
    private static void forgetSnackbars() {
        try {
            java.lang.reflect.Field field = Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
