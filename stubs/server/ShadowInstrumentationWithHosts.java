// Robolectric's Instrumentation shadow with one step added where Android itself runs the
// application's content providers: between attaching the Application and calling its onCreate,
// AppHosts points the app's hosts at the backend replacement. Tests that start the real
// Application use it: @Config(shadows = ShadowInstrumentationWithHosts.class).
package stubs.server;

import android.app.Application;
import android.app.Instrumentation;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;

@Implements(Instrumentation.class)
public class ShadowInstrumentationWithHosts extends ShadowInstrumentation {
    @Implementation
    protected void callApplicationOnCreate(Application application) {
        AppHosts.beforeOnCreate(application);
        application.onCreate();
    }
}
