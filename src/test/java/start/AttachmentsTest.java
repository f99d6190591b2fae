package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import com.branelor.attachments.AttachmentViewerFragment;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.palmsc.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Attachments from the start (J43 attachment viewer): the guardian signs in through the Rooms switch, the stream of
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
        activity = Start.launch();
        Start.settle(10_000);
        find(activity.getWindow().getDecorView(), BranelorSwitch.class).performClick();
        Start.settle(10_000);
        assertNotNull(texts().toString(), activity.findViewById(R.id.et_username));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        ((TextView) activity.findViewById(R.id.et_username)).setText("dreyes");
        ((TextView) activity.findViewById(R.id.et_password)).setText("guardian123");
        ((CompoundButton) activity.findViewById(R.id.cb_remember_me)).setChecked(false);
        activity.findViewById(R.id.btn_sign_in).performClick();
        Start.settle(10_000);
        tap(activity.findViewById(R.id.fab_close_rooms_menu));
        Start.settle(5_000);
    }

    private static void tap(View view) throws Exception {
        assertNotNull(view);
        view.performClick();
        Start.settle(5_000);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view whose text is exactly this one, or null. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The nearest view, from this one up, that answers taps. */
    private static View clickable(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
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
        tap(clickable(withText(activity.getWindow().getDecorView(), "worksheet3.pdf")));
        AttachmentViewerFragment viewer = viewer();
        assertNotNull(texts().toString(), viewer);
        app.ui.attachments.AttachmentViewBindingImpl binding = (app.ui.attachments.AttachmentViewBindingImpl) viewer.getBinding();
        System.out.println("J43 viewer: " + texts() + " " + shadowOf(binding.webView).getLastLoadedUrl());
        assertEquals("worksheet3.pdf", binding.toolbar.getTitle().toString());
        assertTrue(shadowOf(binding.webView).getLastLoadedUrl(),
                shadowOf(binding.webView).getLastLoadedUrl().endsWith("?url=https://files.example.org/f-1/worksheet3.pdf"));

        // The post's link comes first: the previous button shows it, loaded as it is.
        assertTrue(binding.getFab().isShown());
        tap(binding.getFab());
        assertEquals("https://example.org/slopes", binding.toolbar.getTitle().toString());
        assertEquals("https://example.org/slopes", shadowOf(binding.webView).getLastLoadedUrl());
    }
}
