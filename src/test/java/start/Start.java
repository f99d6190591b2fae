package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * The start (README): starts the backend replacement, lets Robolectric create the Application named
 * in the manifest with the app's hosts pointed at the backend, launches the activity of the
 * launcher intent, lets it settle, and writes what the screen shows under target/start/: the
 * visible texts (screen.txt, also printed) and a picture of the window (screen.png).
 * Not a test (no Test suffix): run it with -Dtest=Start.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricWithKeyStore.class)
public class Start {
    static final File OUT = new File("target/start");

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        settle(10_000);
        View root = activity.getWindow().getDecorView();
        List<String> texts = visibleTexts(root);
        OUT.mkdirs();
        Files.write(new File(OUT, "screen.txt").toPath(), texts, StandardCharsets.UTF_8);
        writePng(root, new File(OUT, "screen.png"));
        System.out.println("Backend: " + AppHosts.server().baseUrls().get("auth").replace("/auth/", ""));
        System.out.println("Screen of " + activity.getClass().getName() + " (target/start/screen.png):");
        for (String text : texts) System.out.println("  " + text);
    }

    /** Creates the Application from the manifest and launches the launcher intent's activity. */
    static Activity launch() throws ClassNotFoundException {
        Application application = RuntimeEnvironment.getApplication();
        Intent launcher = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, launcher).setup().get();
    }

    /**
     * The start, then the home's Rooms switch: signed out, the sign-in screen opens. The start's own
     * messages time out before the sign-in shows its own.
     */
    static Activity openSignIn() throws Exception {
        Activity activity = launch();
        settle(10_000);
        findAny(activity.getWindow().getDecorView(), com.branelor.core.ui.customviews.BranelorSwitch.class).performClick();
        settle(10_000);
        org.junit.Assert.assertNotNull(visibleTexts(activity.getWindow().getDecorView()).toString(),
                activity.findViewById(com.branelor.palmsc.R.id.et_username));
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        return activity;
    }

    /** On the sign-in screen: types the e-mail or username and the password, leaves remember me off and taps Sign in. */
    static void signIn(Activity activity, String login, String password) throws Exception {
        ((TextView) activity.findViewById(com.branelor.palmsc.R.id.et_username)).setText(login);
        ((TextView) activity.findViewById(com.branelor.palmsc.R.id.et_password)).setText(password);
        ((android.widget.CompoundButton) activity.findViewById(com.branelor.palmsc.R.id.cb_remember_me)).setChecked(false);
        activity.findViewById(com.branelor.palmsc.R.id.btn_sign_in).performClick();
        settle(10_000);
    }

    /** The start, the Rooms switch and the sign-in as this user: the rooms menu shows. */
    static Activity signedIn(String login, String password) throws Exception {
        Activity activity = openSignIn();
        signIn(activity, login, password);
        return activity;
    }

    /** The start, the Rooms switch and the sign-in as the guardian of the seed (dreyes). */
    static Activity signedInAsGuardian() throws Exception {
        return signedIn("dreyes", "guardian123");
    }

    /** The added fragment of this type in the activity's fragment managers or their fragments' children, newest first; or null. */
    static <T> T shown(Activity activity, Class<T> type) {
        return shown(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T> T shown(androidx.fragment.app.FragmentManager manager, Class<T> type) {
        List<androidx.fragment.app.Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            androidx.fragment.app.Fragment f = fragments.get(i);
            if (!f.isAdded()) continue;
            if (type.isInstance(f)) return type.cast(f);
            T inside = shown(f.getChildFragmentManager(), type);
            if (inside != null) return inside;
        }
        return null;
    }

    /** Runs the main looper until the screen stops changing (the app talks to the backend meanwhile). */
    static void settle(long maxMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxMillis;
        int quiet = 0;
        while (System.currentTimeMillis() < end && quiet < 10) {
            ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
            quiet = looper.isIdle() ? quiet + 1 : 0;
            looper.idle();
            Thread.sleep(100);
        }
    }

    /** The texts of the shown text views, in drawing order. */
    static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
            CharSequence hint = ((TextView) view).getHint();
            if ((text == null || text.length() == 0) && hint != null && hint.length() > 0) texts.add("[" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** The shown text view whose text is the given text, or null. */
    static View withText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown text where the user taps it: the text itself or the row holding it. */
    static void click(View root, String text) {
        View view = withText(root, text);
        org.junit.Assert.assertNotNull("no view shows " + text + " in " + visibleTexts(root), view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** Taps the shown text or its nearest clickable parent. */
    static void clickText(View root, String text) {
        View view = withText(root, text);
        org.junit.Assert.assertNotNull("no view shows " + text + " in " + visibleTexts(root), view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        view.performClick();
    }

    /** In the shown selection sheet, taps the option (ticks or unticks it), then Done. */
    static void pickInSheet(Activity activity, String option) throws InterruptedException {
        View sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        click(sheet, option);
        settle(1_000);
        click(sheet, activity.getString(com.branelor.palmsc.R.string.done));
        settle(10_000);
    }

    /** Taps the up arrow (the shown navigation button of a toolbar) as a user does; fails when no arrow shows. */
    static void tapUp(Activity activity) throws InterruptedException {
        View arrow = upArrow(activity.getWindow().getDecorView());
        org.junit.Assert.assertNotNull("no up arrow in " + visibleTexts(activity.getWindow().getDecorView()), arrow);
        arrow.performClick();
        settle(10_000);
    }

    private static View upArrow(View view) {
        if (!view.isShown()) return null;
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) view;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof android.widget.ImageButton && child.isShown() && toolbar.getNavigationIcon() != null
                        && ((android.widget.ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) return child;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = upArrow(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view of the given type, depth first, or null. */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first view of the given type, shown or not, depth first, or null. */
    static <T> T findAny(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findAny(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Asserts that the snackbar shows this message, waiting for it (the server may answer after the
     * looper first goes quiet). The clock moves on in steps shorter than a snackbar shows: a snackbar
     * left by an earlier test in the process-wide SnackbarManager must finish hiding before the next shows.
     */
    static void assertSnackbar(Activity activity, String expected) throws InterruptedException {
        String shown = null;
        long end = System.currentTimeMillis() + 20_000;
        while (!expected.equals(shown) && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            TextView text = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            shown = text == null || !text.isShown() ? null : text.getText().toString();
            if (expected.equals(shown)) break;
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        org.junit.Assert.assertEquals("snackbar on " + visibleTexts(activity.getWindow().getDecorView()), expected, shown);
    }

    /** A picked file's descriptor stays open: closing one needs java.io opened to Robolectric, which this JVM doesn't. */
    @org.robolectric.annotation.Implements(android.content.res.AssetFileDescriptor.class)
    public static class ShadowAssetFileDescriptorKeptOpen {
        @org.robolectric.annotation.Implementation
        protected void close() {
        }
    }

    /** Draws the view as it is laid out into a PNG file. */
    static void writePng(View view, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
