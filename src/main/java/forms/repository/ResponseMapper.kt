/*
 * Serves as one paging source for two lists: forms from FormsRepository and live feeds from
 * LiveFeedServiceHolder. The public constructors choose the backend, and every override branches
 * on the runtime type of source. fetchSuspend calls the matching API, transform maps that raw
 * response to FormsList or LiveFeedList with paging data, and consume returns an empty single-page
 * list of the same kind. state2 holds the forms call's String argument or the live feed's optional
 * Long, so each branch's cast relies on the constructor that was used.
 */
package forms.repository

import android.net.Uri
import app.coroutines6.SyncSource
import app.core.FormsRepository
import app.livefeed.model.LiveFeed
import app.livefeed.model.LiveFeedImage
import app.livefeed.model.LiveFeedList
import app.prefs.unboxLong
import com.branelor.api.models.PagingMeta
import com.branelor.media.sytalix.provider.domain.models.FormV2
import com.branelor.media.sytalix.provider.repository.models.FormsResponseDTO
import com.branelor.media.livefeed.provider.repository.remote.models.LiveFeedListResponse
import com.github.jasminb.jsonapi.JSONAPIDocument
import formmodels.FormsList
import livefeed.LiveFeedServiceHolder
import pagination.toPagingMeta

/**
 * Private, so source and state2 can only be paired through the two typed constructors below.
 */
class ResponseMapper private constructor(
    private val source: Any,
    private val state2: Any?,
    private val pageSize: Int,
    private val pageNumber: Int
    ) : SyncSource() {

        /**
         * Here state2 comes before pageNumber and may be null, unlike the forms constructor.
         */
        constructor(source: LiveFeedServiceHolder, pageSize: Int, state2: Long?, pageNumber: Int) :
            this(source, state2, pageSize, pageNumber)

        constructor(source: FormsRepository, pageSize: Int, pageNumber: Int, state2: String) :
            this(source, state2, pageSize, pageNumber)

        /**
         * The dto must be the type this branch's fetchSuspend returned, or the cast throws
         * ClassCastException.
         */
        override fun transform(dto: Any?): Any? {
            return when (source) {
                is FormsRepository -> {
                    // A null document or null data gives an empty list of forms.
                    val responseDTOS = (dto as JSONAPIDocument<List<FormsResponseDTO>>?)?.get() ?: emptyList<FormsResponseDTO>()
                    @Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
                    val forms = responseDTOS?.map {
                        FormV2(
                            it.id ?: "",
                            it.name,
                            it.status,
                            it.secondaryOrganizationId,
                            it.closeDate,
                            it.url,
                            it.createdAt,
                            it.uniqueId,
                            it.settings?.schoolAppMenuVisibility,
                            it.brandId,
                            it.description,
                            it.icon?.whiteImageUrl
                        )
                    } ?: emptyList<FormV2>()

                    // The last page number is read from the page[number] parameter of the
                    // document's last link. Without a last link, or without that parameter, it is
                    // 1.
                    val lastPage = (dto as JSONAPIDocument<List<FormsResponseDTO>>?)?.links?.last
                    val lastPageNumber = if (lastPage != null) {
                        val uri = Uri.parse(lastPage.href)
                        uri.getQueryParameterValue("page[number]")?.toInt() ?: 1
                    } else { 1 }
                    // Estimates the item count. A short page is treated as the final one:
                    // lastPageNumber 3, pageSize 10 and 4 forms give 3*10-(10-4)=24. A full page
                    // gives 3*10=30. With one page, the count is just forms.size.
                    val totalCount = when {
                        forms.size<pageSize -> if(lastPageNumber>1) {((lastPageNumber * pageSize) - (pageSize-forms.size))} else{forms.size}
                        else -> lastPageNumber*pageSize
                    }
                    val pagingMeta = PagingMeta(lastPageNumber, totalCount)
                    FormsList(pagingMeta.totalPages, forms)
                }
                else -> {
                    // A null response or null list gives an empty live feed list.
                    val liveFeedResponse = dto as LiveFeedListResponse?
                    val liveFeeds = liveFeedResponse?.liveFeed?.map { liveFeedDTO ->
                        LiveFeed(
                            time_ago = liveFeedDTO.time_ago ?: "",
                            live_feed_images = liveFeedDTO.live_feed_images?.map {
                                // Missing image dimensions default to 400 for both height and
                                // width.
                                LiveFeedImage(
                                    id = it.id.unboxLong(),
                                    url = it.url ?: "",
                                    alt_text = it.alt_text ?: "",
                                    height = it.height ?: 400,
                                    width = it.width ?: 400
                                )
                            } ?: arrayListOf(),
                            author = liveFeedDTO.author ?: "",
                            status = liveFeedDTO.status ?: "",
                            avatar = liveFeedDTO.avatar ?: "",
                            feedId = liveFeedDTO.id.unboxLong()

                        )
                    }
                        ?: arrayListOf()
                    // The extension is called on a nullable meta, so it accepts null; it also
                    // receives the mapped item count and pageSize.
                    val pagingMeta = liveFeedResponse?.meta.toPagingMeta(liveFeeds.size, pageSize)
                    LiveFeedList(
                        totalPages = pagingMeta.totalPages,
                        totalCount = pagingMeta.totalCount,
                        liveFeed = liveFeeds)
                }
            }
        }

        /**
         * Returns an empty list that reports one page, and for live feeds a count of one as well.
         */
        override fun consume(observer: Any?): Any {

            return when (source) {
                is FormsRepository-> {
                    FormsList(1, emptyList())
                }
                else -> {
                    LiveFeedList(totalPages = 1, totalCount = 1, liveFeed = listOf())
                }
            }
        }

        /**
         * Forms are requested by page number with the String state2 and the literal "icon";
         * pageSize is not passed to that call. Live feeds send state2 as Long?, the page number,
         * pageSize and a fixed 10.
         */
        override suspend fun fetchSuspend() = when (source) {
            is FormsRepository -> {
                source.formsApi.getForms(pageNumber, state2 as String, "icon")
            }
            else-> {
                (source as LiveFeedServiceHolder).liveFeedApi.getLiveFeeds(
                    state2 as Long?,
                    pageNumber,
                    pageSize,
                    10
                )
            }
        }

        override fun isRefreshable() = false
}

/**
 * Returns the raw, undecoded value of the query parameter whose raw name is [key],
 * an empty string when it has no value, or null when it is absent.
 */
private fun Uri.getQueryParameterValue(key: String): String? {
    // Opaque URIs are rejected with IllegalStateException rather than treated as having no query.
    if (isOpaque) {
        throw IllegalStateException()
    }
    // With no query at all, no parameter can match.
    val query = encodedQuery ?: return null
    val length = query.length
    var start = 0
    while (true) {
        // Each pass examines one pair, running from start to the next '&' or to the end of the
        // query.
        val nextAmpersand = query.indexOf('&', start)
        val end = if (nextAmpersand != -1) nextAmpersand else length
        var separator = query.indexOf('=', start)
        // An '=' beyond this pair belongs to a later pair, so the name runs to end and the value
        // is empty; in a&b=1, the pair a has no value.
        if (separator > end || separator == -1) {
            separator = end
        }
        // Name length and characters must both match. For page[number]=3, the span from start to
        // separator equals the key, so 3 is returned.
        if (separator - start == key.length && query.regionMatches(start, key, 0, key.length)) {
            return if (separator == end) "" else query.substring(separator + 1, end)
        }
        // The last pair has been checked and none matched.
        if (nextAmpersand == -1) {
            break
        }
        start = nextAmpersand + 1
    }
    return null
}
