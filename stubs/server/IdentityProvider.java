// Stand-in for the identity provider behind social sign-in (Facebook, Google, Microsoft buttons;
// app URL https://id.auth.example/users/auth/PROVIDER; prefix /idp/). GET shows a plain sign-in form;
// its POST checks the seeded credentials and redirects to redirect_uri (default: social_redirect_uri
// in seed.json) with ?code=..., which the auth host's oauth/token takes as an authorization_code.
package stubs.server;

import static stubs.server.BackendServer.html;
import static stubs.server.State.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import okhttp3.mockwebserver.MockResponse;
import stubs.server.BackendServer.Call;

final class IdentityProvider implements BackendServer.Host {

    private final State state;

    IdentityProvider(BackendServer server) {
        this.state = server.state;
    }

    @Override
    public MockResponse handle(Call c) {
        boolean page = c.is("GET", "users/auth/{provider}");
        boolean callback = !page && c.is("POST", "users/auth/{provider}/callback");
        if (!page && !callback) return null;
        String provider = c.param("provider");
        boolean known = false;
        for (JsonElement p : state.seed.getAsJsonArray("social_providers")) known |= p.getAsString().equals(provider);
        if (!known) return html(404, "<p>Unknown provider</p>");

        String redirect = c.field("redirect_uri");
        if (redirect == null) redirect = str(state.seed, "social_redirect_uri");
        if (page) return html(200, form(provider, redirect, ""));

        JsonObject user = state.findUser(c.field("email"));
        if (user == null || !str(user, "password").equals(c.field("password"))) {
            return html(401, form(provider, redirect, "<p>Wrong e-mail or password.</p>"));
        }
        String code = State.randomToken();
        state.providerCodes.put(code, user);
        String separator = redirect.contains("?") ? "&" : "?";
        return new MockResponse().setResponseCode(302)
            .setHeader("Location", redirect + separator + "code=" + code + "&provider=" + provider);
    }

    private static String form(String provider, String redirect, String message) {
        String action = provider + "/callback?redirect_uri=" + URLEncoder.encode(redirect, StandardCharsets.UTF_8);
        return "<html><body><h1>Sign in with " + provider + "</h1>" + message
            + "<form method=\"post\" action=\"" + action + "\">"
            + "<input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">"
            + "<button type=\"submit\">Sign in</button></form></body></html>";
    }
}
