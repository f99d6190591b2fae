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
import android.widget.CheckedTextView;
import android.widget.TextView;
import androidx.core.app.NotificationCompat;
import com.branelor.app.application.fcm.BlackHatFirebaseMessagingService;
import com.branelor.app.main.activity.MainActivity;
import com.branelor.palmsc.R;
import com.google.firebase.messaging.FirebaseMessaging;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Push notifications: received by the app's messaging service, shown, and opened into the
 * school's section. Feature flags: a remote flag (the LaunchDarkly stand-in's local store) and
 * a local one (stored from the server's mobile settings at sign-in) decide the class sections the
 * rooms menu lists. Push-notification settings: the groups of each school picked in the
 * settings' multi-select sheet, saved as the registered device's subscriptions.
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

    @Test
    public void pushGroupsOfTheSchoolsArePickedAndTheDeviceSubscribed() throws Exception {
        MainActivity activity = (MainActivity) Start.launch();
        Start.settle(10_000);
        // The push service hands the app its token: the device registers and takes the first
        // school's first group.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        Robolectric.buildService(BlackHatFirebaseMessagingService.class).create().get().onNewToken(token);
        assertEquals(List.of("Emergency alerts"), groupsOnServer(token, List.of("Emergency alerts")));

        // Settings (sections menu), notifications, the push groups row
        activity.getBinding().labelView.performClick();
        Start.settle(10_000);
        activity.getSupportFragmentManager().findFragmentByTag("SectionsMenuFragment").getView()
            .findViewById(R.id.b_settings).performClick();
        Start.settle(10_000);
        activity.findViewById(R.id.card_notifications).performClick();
        Start.settle(10_000);
        View screen = activity.getWindow().getDecorView();
        Start.click(screen, activity.getString(R.string.push_notifications));
        Start.settle(10_000);

        // The groups under their schools' headers; the subscribed one is checked.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals(List.of("Groups", "Palmetto High School", "Emergency alerts", "Athletics",
            "Palmetto Middle School", "PTA news", "Save"), Start.visibleTexts(sheet));
        assertTrue(((CheckedTextView) Start.withText(sheet, "Emergency alerts")).isChecked());
        Start.click(sheet, "PTA news");
        Start.click(sheet, "Emergency alerts");
        Start.settle(2_000);
        Start.click(sheet, "Save");
        // saved on the server: the device takes PTA news only; the row counts one group
        assertEquals(List.of("PTA news"), groupsOnServer(token, List.of("PTA news")));
        Start.settle(2_000);
        assertEquals("1 group", ((TextView) activity.findViewById(R.id.tv_push_groups_count)).getText().toString());

        // the push service has lost the device: the app registers it again and still sends the picked group
        AppHosts.server().forgetPushDevices();
        Start.click(screen, activity.getString(R.string.push_notifications));
        Start.settle(10_000);
        sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Start.click(sheet, "Athletics");
        Start.settle(2_000);
        Start.click(sheet, "Save");
        assertEquals(List.of("Athletics"), groupsOnServer(token, List.of("Athletics")));
    }

    /** The groups the server holds for the device with this token, once they are the expected ones (waits ~20 s). */
    private static List<String> groupsOnServer(String token, List<String> expected) throws InterruptedException {
        List<String> groups = AppHosts.server().pushGroupsOf(token);
        for (int i = 0; i < 100 && !expected.equals(groups); i++) {
            Start.settle(200);
            groups = AppHosts.server().pushGroupsOf(token);
        }
        return groups;
    }

    /** The LaunchDarkly stand-in's local store (see stubs/sdk LDClient). */
    private static SharedPreferences remoteFlags() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(LDClient.FLAGS_PREFS, Context.MODE_PRIVATE);
    }

    /** The start, the Rooms switch, and the guardian's sign-in (see SignInTest). */
    private static Activity signedInToRooms() throws Exception {
        return Start.signedInAsGuardian();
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
