/*
 * Loads calendar dates for a term, optionally narrowed by section filters: fetchSuspend calls the
 * calendar API, transform keeps only the keys of the response's date map, and consume rewraps a
 * CalendarDates, with nulls turned into an empty list at each step.
 */
package calendar;

import com.branelor.calendar.provider.cloud.CalendarDatesMap;
import com.branelor.calendar.provider.cloud.CalendarDatesResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.coroutines6.SyncSource;
import app.calendar.api.CalendarApi;
import calendar2.CalendarDates;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import domain.SectionFilter;

public final class CalendarDatesSource extends SyncSource {
    public final List ids;

    public final int termId;

    public final CalendarRepository repository;

    public CalendarDatesSource(CalendarRepository repository, List ids, int termId) {
        this.repository = repository;
        this.ids = ids;
        this.termId = termId;
    }

    @Override
    public final Object fetchSuspend(Continuation continuation) {
        CalendarApi calendarApi = this.repository.getCalendarAPI();
        // Stays null when ids is empty, so the API then gets a null filter rather than "[]".
        String joinedIds = null;
        if (!ids.isEmpty()) {
            Iterable sectionsList = ids;
            // Every element must be a SectionFilter; any other type fails the cast below.
            ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(sectionsList, 10));
            Iterator iterator = sectionsList.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                long id = ((SectionFilter)item).getId();
                Long valueOf = id;
                destination.add(valueOf);
            }
            sectionsList = ((List)destination);
            // Example: filters with ids 4 and 9 give "[4,9]"; a limit of -1 means nothing is cut,
            // so the "..." marker never appears.
            joinedIds = CollectionsKt.joinToString(sectionsList, ",", "[", "]", -1, "...", null);
        }
        return calendarApi.fetchCalendarDates(joinedIds, this.termId, continuation);
    }

    @Override
    public final Object transform(Object data) {
        CalendarDatesResponse response = (CalendarDatesResponse)data;
        CalendarDatesMap datesMap;
        Map<String, Integer> dates;
        Set<String> keys;
        List list;
        // A null response, date map, dates map or key set falls back to an empty list; the Integer
        // values are dropped and only the String keys are kept, in the key set's iteration order.
        if (response == null || (datesMap = response.getDatesMap()) == null || (dates = datesMap.getDates()) == null
                || (keys = dates.keySet()) == null || (list = CollectionsKt.toList(keys)) == null) {
            list = CollectionsKt.emptyList();
        }
        return new CalendarDates(list);
    }

    @Override
    public final Object consume(Object data) {
        CalendarDates source = (CalendarDates)data;
        List dates;
        if (source == null || (dates = source.getDates()) == null) {
            dates = CollectionsKt.emptyList();
        }
        return new CalendarDates(dates);
    }

    @Override
    public final boolean isRefreshable() {
        return false;
    }
}
