package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.app.NotificationCompat;
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.core.ui.customviews.BranelorSwitch;
import com.branelor.palmsc.R;
import com.google.firebase.messaging.RemoteMessage;
import com.launchdarkly.sdk.android.LDClient;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNotificationManager;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * J55 push notifications: received by the app's messaging service, shown, and opened into the
 * school's section. J57 feature flags: a remote flag (the LaunchDarkly stand-in's local store) and
 * a local one (stored from the server's mobile settings at sign-in) decide the class sections the
 * rooms menu lists.
 */
@Config(shadows = {ShadowInstrumentationWithHosts.class, PushTest.ShadowNotificationManagerWithUngroupedChannels.class})
@RunWith(RobolectricWithKeyStore.class)
public class PushTest {
    @Test
    public void pushIsShownAndOpensTheSchoolsNotifications() throws Exception {
        Start.launch();
        Start.settle(10_000);

        Bundle data = new Bundle();
        data.putString("title", "Palmetto Middle School");
        data.putString("message", "New school notification.");
        data.putString("secondary_organization_id", "5013");
        receive(data);

        Notification shown = onlyNotification();
        assertEquals("Palmetto Middle School", NotificationCompat.getContentTitle(shown).toString());
        assertEquals("New school notification.", NotificationCompat.getContentText(shown).toString());

        // The user taps it: its content intent starts MainActivity.
        shown.contentIntent.send();
        Application application = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(application).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        Activity opened = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        Start.settle(10_000);

        // The notifications section of the school the push names (the backend's list for 5013).
        List<String> texts = Start.visibleTexts(opened.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Early release on Wednesday."));
        assertFalse(texts.toString(), texts.contains("School closes at noon on Friday."));
    }

    @Test
    public void pushWithoutDataShowsNothing() throws Exception {
        Start.launch();
        Start.settle(10_000);

        Bundle onlyNotification = new Bundle();
        onlyNotification.putString("notification.title", "Palmetto High School");
        onlyNotification.putString("notification.body", "School closes at noon on Friday.");
        receive(onlyNotification);

        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    @Test
    public void featureFlagsDecideTheClassSections() throws Exception {
        remoteFlags().edit().putBoolean("rooms-materials-vue", true).commit();
        Activity activity = signedInToRooms();
        // the sign-in stored the client's mobile settings as local flags; the next class picked
        // lists its sections by them
        List<String> texts = pickClass(activity, "Biology");
        // remote: rooms-materials-vue; local: enabled_behavior
        assertTrue(texts.toString(), texts.contains("Materials"));
        assertTrue(texts.toString(), texts.contains("Behavior"));
    }

    @Test
    public void remoteFlagOffHidesMaterials() throws Exception {
        Activity activity = signedInToRooms();
        List<String> texts = pickClass(activity, "Biology");
        assertFalse(texts.toString(), texts.contains("Materials"));
        assertTrue(texts.toString(), texts.contains("Behavior"));
    }

    /** The LaunchDarkly stand-in's local store (see stubs/sdk LDClient). */
    private static SharedPreferences remoteFlags() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(LDClient.FLAGS_PREFS, Context.MODE_PRIVATE);
    }

    /** The start, the Rooms switch, and the guardian's sign-in (see SignInTest). */
    private static Activity signedInToRooms() throws Exception {
        Activity activity = Start.launch();
        Start.settle(10_000);
        Start.findAny(activity.getWindow().getDecorView(), BranelorSwitch.class).performClick();
        Start.settle(10_000);
        ((TextView) activity.findViewById(R.id.et_username)).setText("dreyes");
        ((TextView) activity.findViewById(R.id.et_password)).setText("guardian123");
        activity.findViewById(R.id.btn_sign_in).performClick();
        Start.settle(10_000);
        return activity;
    }

    /** Picks a class of the ward in the rooms menu's class list; the menu's texts after it. */
    private static List<String> pickClass(Activity activity, String name) throws Exception {
        activity.findViewById(R.id.tv_rooms_menu_select_class_dropdown_title).performClick();
        Start.settle(5_000);
        Start.clickText(activity.getWindow().getDecorView(), name);
        Start.settle(10_000);
        List<String> texts = Start.visibleTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(name));
        return texts;
    }

    /** Hands the message to the app's messaging service as the push service does. */
    private static void receive(Bundle message) throws InterruptedException {
        BlackHatFirebaseMessagingService service =
                Robolectric.buildService(BlackHatFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(message));
        Start.settle(2_000);
    }

    private static ShadowNotificationManager notifications() {
        NotificationManager manager = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager);
    }

    private static Notification onlyNotification() {
        List<Notification> all = notifications().getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    /**
     * The shown notification's channel has no group; the platform answers null for a null group
     * id (home asks it, AppUtilsKt.areNotificationsEnabled), Robolectric's shadow throws.
     */
    @Implements(NotificationManager.class)
    public static class ShadowNotificationManagerWithUngroupedChannels extends ShadowNotificationManager {
        @Override
        @Implementation(minSdk = 28)
        public NotificationChannelGroup getNotificationChannelGroup(String id) {
            return id == null ? null : super.getNotificationChannelGroup(id);
        }
    }
}
