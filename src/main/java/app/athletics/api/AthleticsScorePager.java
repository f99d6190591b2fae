/*
 * Fetches one page of athletics score schedules through the repository's API and converts the
 * response into an AthleticsScorePage. fetchSuspend passes the stored filter, sort, page and
 * pageSize to getScoresSchedules together with the coroutine continuation. transform takes an
 * AthleticsResponse and maps each schedule and its score lines into app models. Along the way it
 * replaces null strings with "" and null line lists with an empty list. The page count comes from
 * PagingMetaMapper, which receives the response's meta, the number of items mapped and pageSize.
 * consume ignores its argument and returns a fixed one-page empty result.
 */
package app.athletics.api;

import com.branelor.api.models.PagingMeta;
import com.branelor.media.athletics.provider.repository.models.AthleticsResponse;
import com.branelor.media.athletics.provider.repository.models.AthleticsScoreLineDTO;
import com.branelor.media.athletics.provider.repository.models.AthleticsScoreScheduleResponse;

import java.util.ArrayList;
import java.util.List;

import athleticsmodels.AthleticsScoreLine;
import athleticsmodels.AthleticsScorePage;
import athleticsmodels.AthleticsScoreSchedule;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import pagination.PagingMetaMapper;
import app.coroutines6.SyncSource;

import static app.prefs.CommonExtensionsKt.orFalse;
import static app.prefs.CommonExtensionsKt.unboxLong;

public final class AthleticsScorePager extends SyncSource {

    /**
     * All five fields are set once in the constructor and only read afterwards, so every fetch
     * from one instance requests the same query.
     */
    public final AthleticsDataSource repository;
    public final String filter;
    public final String sort;
    public final int page;
    /**
     * pageSize serves twice: it is the page size requested from the API and an input to the
     * paging-meta calculation in transform.
     */
    public final int pageSize;

    public AthleticsScorePager(AthleticsDataSource repository, int pageSize, String filter, String sort, int page) {
        this.repository = repository;
        this.pageSize = pageSize;
        this.filter = filter;
        this.sort = sort;
        this.page = page;
    }

    @Override
    public final Object fetchSuspend(Continuation continuation) {
        // Follows Kotlin's convention for calling a suspend function from Java: the returned
        // Object is either the response itself or the coroutine suspension marker.
        return repository.getApi().getScoresSchedules(filter, sort, page, pageSize, continuation);
    }

    @Override
    public final Object consume(Object athleticsResponse) {
        // Whatever is passed in, the result reports one total page and contains no schedules.
        return new AthleticsScorePage(1, CollectionsKt.emptyList());
    }

    @Override
    public final Object transform(Object response) {
        // A null response is allowed: the schedule list then stays empty, and a null meta goes to
        // the paging mapper.
        AthleticsResponse athleticsResponse = (AthleticsResponse) response;
        ArrayList scoresSchedules = new ArrayList();
        if (athleticsResponse != null) {
            Iterable<AthleticsScoreScheduleResponse> schedules = athleticsResponse.getScoresSchedules();
            if (schedules != null) {
                // holds the result of each add(); not read afterwards
                ArrayList addResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(schedules, 10));
                for (AthleticsScoreScheduleResponse scoreScheduleResponse : schedules) {
                    long id = unboxLong(scoreScheduleResponse.getId());
                    String rawAwayScore = scoreScheduleResponse.getAwayScore();
                    if (rawAwayScore == null) {
                        // Each optional string field below gets the same treatment, null becomes
                        // "", so AthleticsScoreSchedule never receives null for these fields.
                        rawAwayScore = "";
                    }
                    String awayScore = rawAwayScore;
                    String rawAwayTeam = scoreScheduleResponse.getAwayTeam();
                    if (rawAwayTeam == null) {
                        rawAwayTeam = "";
                    }
                    String awayTeam = rawAwayTeam;
                    String rawHomeScore = scoreScheduleResponse.getHomeScore();
                    if (rawHomeScore == null) {
                        rawHomeScore = "";
                    }
                    String homeScore = rawHomeScore;
                    String rawHomeTeam = scoreScheduleResponse.getHomeTeam();
                    if (rawHomeTeam == null) {
                        rawHomeTeam = "";
                    }
                    String homeTeam = rawHomeTeam;
                    String rawTitle = scoreScheduleResponse.getTitle();
                    if (rawTitle == null) {
                        rawTitle = "";
                    }
                    String title = rawTitle;
                    String rawAddress = scoreScheduleResponse.getAddress();
                    if (rawAddress == null) {
                        rawAddress = "";
                    }
                    String address = rawAddress;
                    String rawFormattedDate = scoreScheduleResponse.getFormattedDate();
                    if (rawFormattedDate == null) {
                        rawFormattedDate = "";
                    }
                    String formattedDate = rawFormattedDate;
                    String rawDay = scoreScheduleResponse.getDay();
                    if (rawDay == null) {
                        rawDay = "";
                    }
                    String day = rawDay;
                    String rawMonth = scoreScheduleResponse.getMonth();
                    if (rawMonth == null) {
                        rawMonth = "";
                    }
                    String month = rawMonth;
                    String rawYear = scoreScheduleResponse.getYear();
                    if (rawYear == null) {
                        rawYear = "";
                    }
                    String year = rawYear;
                    String rawTime = scoreScheduleResponse.getTime();
                    if (rawTime == null) {
                        rawTime = "";
                    }
                    String time = rawTime;
                    String rawLatitude = scoreScheduleResponse.getLatitude();
                    if (rawLatitude == null) {
                        rawLatitude = "";
                    }
                    String latitude = rawLatitude;
                    String rawLongitude = scoreScheduleResponse.getLongitude();
                    if (rawLongitude == null) {
                        rawLongitude = "";
                    }
                    String longitude = rawLongitude;
                    boolean isVersus = orFalse(scoreScheduleResponse.isVersus());
                    boolean isMultiLine = orFalse(scoreScheduleResponse.getMultiLine());
                    Iterable<AthleticsScoreLineDTO> lineResponses = scoreScheduleResponse.getScoreLines();
                    List scoreLines = null;
                    if (lineResponses != null) {
                        // Sized the same way as the outer list, from the number of score lines or
                        // 10 if that count is unknown.
                        ArrayList lines = new ArrayList(CollectionsKt.collectionSizeOrDefault(lineResponses, 10));
                        for (AthleticsScoreLineDTO scoreLineDTO : lineResponses) {
                            String lineId = scoreLineDTO.getId();
                            if (lineId == null) {
                                lineId = "";
                            }
                            boolean isPrimary = orFalse(scoreLineDTO.isPrimary());
                            String text = scoreLineDTO.getText();
                            if (text == null) {
                                text = "";
                            }
                            // The constructor takes id, text, isPrimary in that order, which
                            // differs from the order the fields are read above.
                            lines.add(new AthleticsScoreLine(lineId, text, isPrimary));
                        }
                        scoreLines = lines;
                    }
                    // A missing score-line list and an empty one both end up as an empty list, so
                    // callers cannot tell them apart.
                    if (scoreLines == null) {
                        scoreLines = CollectionsKt.emptyList();
                    }
                    // Schedules keep the order the response lists them in. The order of the
                    // constructor arguments must match AthleticsScoreSchedule's parameter order,
                    // because most of them are Strings and a swap would still compile.
                    addResults.add(Boolean.valueOf(scoresSchedules.add(new AthleticsScoreSchedule(id, awayScore, awayTeam, homeScore, homeTeam, title, address, formattedDate, day, month, year, time, latitude, longitude, isVersus, isMultiLine, scoreLines))));
                }
            }
        }
        // The item count passed in is the number of schedules actually mapped on this page, not a
        // total from the server.
        PagingMeta meta = PagingMetaMapper.toPagingMeta(athleticsResponse != null ? athleticsResponse.getMeta() : null, scoresSchedules.size(), pageSize);
        int totalPages = meta.getTotalPages();
        meta.getTotalCount();
        // Only the total page count from the meta goes into the page, together with the mapped
        // schedules.
        return new AthleticsScorePage(totalPages, scoresSchedules);
    }

    @Override
    public final boolean isRefreshable() {
        return false;
    }
}
