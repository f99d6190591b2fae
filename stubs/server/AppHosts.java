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
}
