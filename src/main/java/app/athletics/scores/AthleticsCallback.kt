/*
 * Turns events from the athletics screen into work on the fragment and its view model, with the
 * constructor's mode deciding what invoke does with the untyped event. Filter events (mode 0) and
 * team picks (2, and any mode above 5) update the view model's filters or paging source. Mode 1
 * shows or hides the calendar and restyles its toolbar button, and modes 3 to 5 act on one score
 * item. invoke casts the event to the type its mode expects, so each instance must only be handed
 * that type.
 */
package app.athletics.scores

import android.content.Intent
import android.provider.CalendarContract
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.RelativeSizeSpan
import android.transition.TransitionManager
import android.view.View
import androidx.core.view.isVisible
import app.core.common.openMapsNavigation
import app.core.common.resolveThemeColor
import app.core.common.shareText
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.palmsc.R
import dagger.hilt.android.internal.managers.ViewComponentManager
import media.athletics.binding.AthleticsBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import athletics.AthleticsScoreSchedule
import domain.AthleticsFilterEvent
import domain.ChatStatus
import domain.SectionFilter
import items.SchoolItem
// One callback type serves several fragment events; mode selects which one this instance handles.
class AthleticsCallback(val fragment: AthleticsFragment, val mode: Int) : Function1<Any, Unit> {

    override fun invoke(event: Any) {
        when (mode) {
            // Only filter events for the athletics section are taken, and others are dropped. The
            // new selection is stored before filterItems runs with an empty list.
            0 -> (event as AthleticsFilterEvent)
                .takeIf { it.type == ChatStatus.ATHLETICS }
                ?.let {
                    with(fragment) {
                        viewModel.run {
                            mutableSelectedFilters.value = it.filters
                            filterItems(emptyList())
                        }
                    }
                }

            1 -> with(fragment) {
                // The pair is (calendar shown, animate). The delayed transition has to start
                // before any view changes, so that the calendar's visibility change below is
                // animated.
                val (isCalendarVisible, shouldAnimate) = event as Pair<Boolean, Boolean>
                (binding as AthleticsBinding).run { if (shouldAnimate) TransitionManager.beginDelayedTransition(coordinatorLayout) }
                // The calendar button's view is found inside the toolbar's first child and given
                // the primary circle background. Its alpha is then 255 while the calendar is open
                // and 25 when it is closed, so the circle nearly vanishes.
                val calendarDrawable = (binding as AthleticsBinding).toolbar.getChildAt(0)
                    .findViewById<View>(R.id.athletics_menu_calendar)?.apply {
                        setBackgroundResource(R.drawable.circle_menu_item_primary)
                    }?.background
                calendarDrawable?.alpha = if (isCalendarVisible) 255 else 25
                (binding as AthleticsBinding).toolbar.menu.getItem(0).icon?.apply {
                    // The icon contrasts with the circle: on-primary colour over the solid circle,
                    // primary colour when the circle is faint.
                    setTint(
                        requireContext().resolveThemeColor(
                            if (isCalendarVisible) R.attr.colorOnPrimary else R.attr.colorPrimary
                        )
                    )
                }
                (binding as AthleticsBinding).calendarView.isVisible = isCalendarVisible
            }

            2 -> onFilterSelected(event as List<SectionFilter>)

            3 -> handleScoreAction(event as AthleticsScoreSchedule)

            4 -> handleScoreAction(event as AthleticsScoreSchedule)

            5 -> handleScoreAction(event as AthleticsScoreSchedule)

            else -> onFilterSelected(event as List<SectionFilter>)
        }
    }

    fun handleScoreAction(scoreData: AthleticsScoreSchedule) {
        when (mode) {
            // Shares plain text: "<month> <day>", then "<home> vs. <away>" for a match or the
            // title otherwise, then the time, with " | <address>" added only when there is an
            // address.
            3 -> fragment.requireContext().shareText(scoreData.run {
                buildString {
                    append(month).append(" ").append(day).append("\n")
                    if (isVersus) {
                        append(homeTeam).append(" vs. ").append(awayTeam).append("\n")
                    } else {
                        append(title).append("\n")
                    }
                    append(time)
                    if (!address.isNullOrEmpty()) {
                        append(" | ").append(address)
                    }
                }
            })

            4 -> fragment.requireContext()
                .openMapsNavigation(scoreData.latitude, scoreData.longitude)

            else -> Intent(Intent.ACTION_INSERT).apply {
                // Reached for mode 5: an insert intent for a calendar event, prefilled from the
                // item and started from the fragment.
                type = "vnd.android.cursor.item/event"
                // The title is the item's own title if it has one, otherwise a versus string built
                // from away then home team; an item with no title that isn't a match gets no title
                // extra.
                val eventTitle = scoreData.run {
                    when {
                        title.isNullOrEmpty().not() -> title
                        isVersus && title.isNullOrEmpty() -> fragment.requireContext().getString(
                            R.string.versus_event_title, awayTeam, homeTeam
                        )

                        else -> null
                    }
                }
                eventTitle?.let {
                    putExtra(CalendarContract.Events.TITLE, it)
                }
                scoreData.address.takeIf { it.isNullOrEmpty().not() }?.let {
                    putExtra(CalendarContract.Events.EVENT_LOCATION, it)
                }
                // A missing date parses an empty string, which throws ParseException, so the
                // parsed date falls back to null.
                val parsedDate = try {
                    SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss",
                        Locale.getDefault()
                    ).parse(scoreData.formattedDate ?: "")
                } catch (e: ParseException) {
                    null
                }
                // The begin time is the parsed date in epoch milliseconds, read in the device's
                // time zone.
                putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, parsedDate?.time)
                putExtra(
                    CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PRIVATE
                )
                putExtra(
                    CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY
                )
            }.run(fragment::startActivity)
        }
    }

    fun onFilterSelected(list: List<SectionFilter>) {
        when (mode) {
            2 -> with(fragment) {
                // The picked filters become a list of ids, copied into a fresh list that the
                // paging factory's teamIds and filterIds both end up holding.
                val filtered = list.map(SectionFilter::id)
                viewModel.run {
                    ArrayList<Long>().run {
                        addAll(filtered)
                        pagingSourceFactory.teamIds.clear()
                        pagingSourceFactory.teamIds.addAll(this)
                        // teamIds is refilled before the current paging source is invalidated, so
                        // the reload that invalidation starts sees the new ids.
                        pagingSourceFactory.pagingSource?.invalidate()
                        filterIds = this
                    }
                }
                // The button shows a prompt when nothing is picked, and otherwise a count badge
                // followed by the selected label.
                if (list.isEmpty()) {
                    (binding as AthleticsBinding).refreshFab.text = getString(R.string.choose_team_sport)
                } else {
                    SpannableString(
                        String.format("  %s   %s", list.size, getString(R.string.team_sport_selected))
                    ).also {
                        // The count sits at the start; two-digit counts take one more character.
                        it.setSpan(
                            RelativeSizeSpan(0.85f),
                            0,
                            if (list.size < 10) 5 else 6,
                            SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        // Both spans cover the same leading range, so the count gets smaller text
                        // inside one circle. With 3 picks the text starts "  3   " and indexes 0
                        // to 4 hold two spaces, the digit and two spaces.
                        it.setSpan(
                            CircleDateSpan(context as ViewComponentManager.FragmentContextWrapper?),
                            0,
                            if (list.size < 10) 5 else 6,
                            SPAN_EXCLUSIVE_EXCLUSIVE,
                        )
                        (binding as AthleticsBinding).refreshFab.text = it
                    }
                }
            }

            else -> with(fragment) {
                // The team sheet's result (kind 6) holds the picked SchoolItems under this list type.
                viewModel.filterItems((list as List<*>).filterIsInstance<SchoolItem>())
            }
        }
    }

}
