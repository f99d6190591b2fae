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
import collections.CollectionUtils;
import collections.CollectionsKt;
import collections.EmptyList;
import kotlin.coroutines.Continuation;
import models.SectionItem;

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
    public final Object fetch(Continuation continuation) {
        CalendarApi calendarApi = this.repository.calendarApi;
        String joinedIds = null;
        if (!ids.isEmpty()) {
            Iterable sectionsList = ids;
            // Every element must be a SectionItem; any other type fails the cast below.
            ArrayList destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(sectionsList));
            Iterator iterator = sectionsList.iterator();

            while(iterator.hasNext()) {
                Object item = iterator.next();
                long id = ((SectionItem)item).id;
                Long valueOf = id;
                destination.add(valueOf);
            }
            sectionsList = ((List)destination);
            joinedIds = CollectionsKt.joinToString(sectionsList, ",", "[", "]", null, 56);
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
        // Any missing level of the response (response, map, dates, key set) yields an empty date
        // list rather than a null.
        if (response == null || (datesMap = response.getDatesMap()) == null || (dates = datesMap.getDates()) == null
                || (keys = dates.keySet()) == null || (list = CollectionsKt.toList(keys)) == null) {
            // Only the keys of the dates map are kept; the Integer values are dropped.
            list = EmptyList.INSTANCE;
        }
        return new CalendarDates(list);
    }

    @Override
    public final Object consume(Object data) {
        CalendarDates source = (CalendarDates)data;
        List dates;
        // A null cached value or null list is replaced by an empty list, so callers never see null
        // dates.
        if (source == null || (dates = source.dates) == null) {
            dates = EmptyList.INSTANCE;
        }
        return new CalendarDates(dates);
    }

    @Override
    public final boolean isRefreshable() {
        return false;
    }
}
