package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.branelor.calendar.ui.CalendarView;
import com.branelor.palmsc.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import java.util.Calendar;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import stubs.server.AppHosts;
import stubs.server.RobolectricWithKeyStore;
import stubs.server.ShadowInstrumentationWithHosts;

/**
 * Events with the calendar date strip and athletics scores and schedules, from the start
 * against the backend's sections 2 (events) and 3 (athletics) of stubs/server/media.json. A tall
 * screen, so the calendar strip and every row of the lists are laid out.
 */
@Config(shadows = ShadowInstrumentationWithHosts.class, qualifiers = "w360dp-h1400dp")
@RunWith(RobolectricWithKeyStore.class)
public class EventsTest {

    /** The events from the chosen day on; another day picked in the strip changes them. */
    @Test
    public void eventsOfTheChosenDayAndAnotherDay() throws Exception {
        Activity activity = open("Events");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Parent-teacher conferences"));
        assertTrue(texts.toString(), texts.contains("Winter concert"));

        pickDay(activity, 1);
        texts = texts(activity);
        assertFalse(texts.toString(), texts.contains("Parent-teacher conferences"));
        assertTrue(texts.toString(), texts.contains("Winter concert"));
        assertTrue(texts.toString(), texts.contains("Board meeting"));
    }

    /** Tapping an event opens its details. */
    @Test
    public void tappedEventShowsItsDetails() throws Exception {
        Activity activity = open("Events");
        click(find(activity.getWindow().getDecorView(), "Winter concert"));
        Start.settle(5_000);
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("Winter concert"));
        assertTrue(texts.toString(), texts.contains("Choir and band winter concert."));
        assertTrue(texts.toString(), texts.contains("Auditorium"));
    }

    /** An all-day event's details show no time. */
    @Test
    public void allDayEventShowsNoTime() throws Exception {
        Activity activity = open("Events");
        click(find(activity.getWindow().getDecorView(), "Winter break begins"));
        Start.settle(5_000);
        List<String> texts = dialogTexts();
        assertTrue(texts.toString(), texts.contains("No school."));
        for (String text : texts) assertFalse(texts.toString(), text.contains(" - "));
    }

    /** The strip's today button drops the picked day: the events from today on again. */
    @Test
    public void todayButtonBringsBackTodaysEvents() throws Exception {
        Activity activity = open("Events");
        pickDay(activity, 1);
        assertFalse(texts(activity).contains("Parent-teacher conferences"));
        CalendarView strip = activity.findViewById(R.id.calendar_view);
        strip.getBinding().calendarButton.performClick();
        Start.settle(10_000);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Parent-teacher conferences"));
    }

    /** A failed events request lists no events and leaves no refresh spinning. */
    @Test
    public void failedEventsRequestListsNothing() throws Exception {
        Activity activity = Start.launch();
        Start.settle(10_000);
        View home = find(activity.getWindow().getDecorView(), "Events");
        AppHosts.server().stop();
        click(home);
        Start.settle(10_000);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Sun"));
        assertFalse(texts.toString(), texts.contains("Parent-teacher conferences"));
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipe_refresh_layout);
        assertFalse(refresh.isRefreshing());
    }

    /** The section's scores and schedules from today on, and the team picker's prompt. */
    @Test
    public void athleticsScoresAndSchedules() throws Exception {
        Activity activity = open("Athletics");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Varsity Basketball"));
        assertTrue(texts.toString(), texts.contains("JV Basketball"));
        // a versus game shows its teams, with the score once played (this morning's football game)
        assertTrue(texts.toString(), texts.contains("Cedar Hawks 14 - 21 Palmetto Panthers"));
        assertTrue(texts.toString(), texts.contains("Palmetto Panthers vs Oak Ridge Owls"));
        assertTrue(texts.toString(), texts.contains("Choose a team or sport"));
    }

    /** A team picked in the sheet leaves only its games in the list; cleared, all come back. */
    @Test
    public void pickedTeamNarrowsTheGames() throws Exception {
        Activity activity = open("Athletics");
        pickTeams(activity, "Basketball");
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Varsity Basketball"));
        assertTrue(texts.toString(), texts.contains("JV Basketball"));
        assertFalse(texts.toString(), texts.contains("Varsity Football"));

        pickTeams(activity, "Basketball");
        texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("Varsity Football"));
        assertTrue(texts.toString(), texts.contains("Choose a team or sport"));
    }

    /** Taps the team picker, ticks or unticks the team and taps Done. */
    private static void pickTeams(Activity activity, String team) throws Exception {
        click(Start.find(activity.getWindow().getDecorView(), ExtendedFloatingActionButton.class));
        Start.settle(3_000);
        Start.pickInSheet(activity, team);
    }

    /** Starts the app and taps the section in the school's home list. */
    private static Activity open(String section) throws Exception {
        Activity activity = Start.launch();
        Start.settle(10_000);
        click(find(activity.getWindow().getDecorView(), section));
        Start.settle(10_000);
        return activity;
    }

    private static List<String> texts(Activity activity) {
        return Start.visibleTexts(activity.getWindow().getDecorView());
    }

    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog shown", dialog);
        return Start.visibleTexts(dialog.getWindow().getDecorView());
    }

    /** Taps the day [daysFromToday] days from today in the calendar strip's month page (this year's and the next's). */
    private static void pickDay(Activity activity, int daysFromToday) throws Exception {
        Calendar day = Calendar.getInstance();
        int year = day.get(Calendar.YEAR);
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        ViewPager2 pager = activity.findViewById(R.id.vp_calendar_view);
        pager.setCurrentItem((day.get(Calendar.YEAR) - year) * 12 + day.get(Calendar.MONTH), false);
        Start.settle(2_000);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView;
        click(find(page, String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
        Start.settle(10_000);
    }

    /** The shown text view with exactly this text. */
    private static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view, or the nearest ancestor that takes clicks (a list row). */
    private static void click(View view) {
        assertNotNull("view not shown", view);
        View target = view;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performClick();
    }
}
