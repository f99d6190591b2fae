/*
 * Supplies DiffUtil with item comparisons for many list types, with the fixed integer kind of each
 * instance choosing which type both items are cast to and which fields are compared. DiffUtil
 * first calls areItemsTheSame to pair old and new items, then calls areContentsTheSame only on
 * pairs it has matched, to decide whether a row needs rebinding. Both methods must treat a kind as
 * the same type, because a kind whose cast does not fit the list's items throws ClassCastException
 * on the first comparison. Kinds sharing a type route through the small helpers at the end.
 */
package app.ui.diff

import app.model.AnswerOption
import app.model.FieldItem
import app.model2.BaseIdEntity
import app.livefeed.model.LiveFeed
import app.chat.model.ChatUI
import app.menu.ClassMenuItem
import app.menu.FeatureMenuItem
import app.menu.WardMenuItem
import app.menu2.Menu
import app.calendar.CalendarDay
import app.calendar.CalendarMonth
import athletics.AthleticsScoreSchedule
import app.assignment.ui.Descriptor
import domain.AthleticsFilterEvent
import domain.School
import androidx.recyclerview.widget.DiffUtil
import app.links.LinkItem
import attachment.AttachmentUI
import chat.Participant
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.materials.documents.ui.models.Document
import app.events.EventItem

/**
 * Item comparison for list diffing, with the compared item type chosen by [kind].
 * Items are the same when their identifying keys match; contents are the same
 * mostly when the items are equal.
 */
@Suppress("UNCHECKED_CAST")
class ItemDiffCallback<T : Any>(
    val kind: Int,
) : DiffUtil.ItemCallback<T>() {

    /**
     * Compares the identifying key of each item type.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        // Kind 0 compares the value returned by getBaseId, so any BaseIdEntity subtype can be
        // diffed under one kind.
        0 -> (oldItem as BaseIdEntity).getBaseId() == (newItem as BaseIdEntity).getBaseId()
        1 -> (oldItem as LiveFeed).feedId == (newItem as LiveFeed).feedId
        // Kinds 2, 3 and 4 share one School comparison, keyed on id.
        2, 3, 4 ->
            hasSameRcId(oldItem as School, newItem as School)

        5 -> (oldItem as AthleticsFilterEvent).id == (newItem as AthleticsFilterEvent).id
        6 -> (oldItem as CountryCode).countryCodeNumber == (newItem as CountryCode).countryCodeNumber
        7 -> (oldItem as CalendarDay).yearMonthDay == (newItem as CalendarDay).yearMonthDay
        8 -> (oldItem as CalendarMonth).yearMonth == (newItem as CalendarMonth).yearMonth
        // Kinds 9 and 12 both key recipients on id through the same helper, and their content
        // checks also match.
        9 -> hasSameRecipientId(oldItem as RecipientUI, newItem as RecipientUI)
        10 -> ((oldItem as Participant).participantId == (newItem as Participant).participantId)
        11 -> ((oldItem as MessageUI).id == (newItem as MessageUI).id)
        12 -> hasSameRecipientId(oldItem as RecipientUI, newItem as RecipientUI)
        // Kinds 13, 15, 16, 17 and 26 all go through hasSameItemKey, which itself switches on
        // kind, so only kind 17 keys attachments differently.
        13 -> hasSameItemKey(oldItem as AttachmentUI, newItem as AttachmentUI)
        14 -> ((oldItem as ChatUI).threadId == (newItem as ChatUI).threadId)
        15 -> hasSameItemKey(oldItem as AttachmentUI, newItem as AttachmentUI)
        16 -> hasSameItemKey(oldItem as AttachmentUI, newItem as AttachmentUI)
        17 -> hasSameItemKey(oldItem as AttachmentUI, newItem as AttachmentUI)
        18 -> (oldItem as FeatureMenuItem).type == (newItem as FeatureMenuItem).type
        19 -> (oldItem as ClassMenuItem).classId == (newItem as ClassMenuItem).classId
        20 -> (oldItem as WardMenuItem).userId == (newItem as WardMenuItem).userId
        21 -> (oldItem as Descriptor).getLabel() == (newItem as Descriptor).getLabel()
        22 -> (oldItem as Document).id == (newItem as Document).id
        23 -> (oldItem as AthleticsScoreSchedule).id == (newItem as AthleticsScoreSchedule).id
        24 -> (oldItem as Menu).id == (newItem as Menu).id
        25 -> (oldItem as EventItem).id == (newItem as EventItem).id
        26 -> hasSameItemKey(oldItem as AttachmentUI, newItem as AttachmentUI)
        27 -> (oldItem as FieldItem).questionId == (newItem as FieldItem).questionId
        // Any kind outside 0 to 28, negatives included, falls to the else branch and keys LinkItem
        // on url.
        28 -> (oldItem as AnswerOption).id == (newItem as AnswerOption).id
        else ->
            (oldItem as LinkItem).url == (newItem as LinkItem).url
    }

    /**
     * Each branch here compares the same type as its branch in areItemsTheSame, and == calls
     * equals, so how strict a check is depends on that type's equals.
     */
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = when (kind) {
        0 -> (oldItem as BaseIdEntity) == (newItem as BaseIdEntity)
        1 -> (oldItem as LiveFeed) == (newItem as LiveFeed)
        2, 3, 4 ->
            isSameRcItem(oldItem as School, newItem as School)

        5 -> (oldItem as AthleticsFilterEvent) == (newItem as AthleticsFilterEvent)
        6 -> (oldItem as CountryCode) == (newItem as CountryCode)
        7 -> (oldItem as CalendarDay) == (newItem as CalendarDay)
        8 -> (oldItem as CalendarMonth) == (newItem as CalendarMonth)
        9 -> isSameRecipientItem(oldItem as RecipientUI, newItem as RecipientUI)
        10 -> ((oldItem as Participant) == (newItem as Participant))
        11 -> (oldItem as MessageUI) == (newItem as MessageUI)
        12 -> isSameRecipientItem(oldItem as RecipientUI, newItem as RecipientUI)
        13 -> isSameItemB(oldItem as AttachmentUI, newItem as AttachmentUI)
        // Kind 14 checks only threadId, lastMessage and unreadMessages, so a change to any other
        // ChatUI field leaves the row unrebound.
        14 -> ((oldItem as ChatUI).threadId == (newItem as ChatUI).threadId) &&
                (oldItem as ChatUI).lastMessage == (newItem as ChatUI).lastMessage &&
                (oldItem as ChatUI).unreadMessages == (newItem as ChatUI).unreadMessages

        15 -> isSameItemB(oldItem as AttachmentUI, newItem as AttachmentUI)
        16 -> isSameItemB(oldItem as AttachmentUI, newItem as AttachmentUI)
        17 -> isSameItemB(oldItem as AttachmentUI, newItem as AttachmentUI)
        18 -> (oldItem as FeatureMenuItem) == (newItem as FeatureMenuItem)
        19 -> (oldItem as ClassMenuItem) == (newItem as ClassMenuItem)
        20 -> (oldItem as WardMenuItem) == (newItem as WardMenuItem)
        21 -> (oldItem as Descriptor) == (newItem as Descriptor)
        // Kind 22 compares only name and parentFolder; the id was already matched by
        // areItemsTheSame, and other Document fields are ignored.
        22 -> (oldItem as Document).name == (newItem as Document).name && (oldItem as Document).parentFolder == (newItem as Document).parentFolder
        23 -> (oldItem as AthleticsScoreSchedule) == (newItem as AthleticsScoreSchedule)
        24 -> (oldItem as Menu) == (newItem as Menu)
        25 -> (oldItem as EventItem) == (newItem as EventItem)
        26 -> isSameItemB(oldItem as AttachmentUI, newItem as AttachmentUI)
        27 -> (oldItem as FieldItem) == (newItem as FieldItem)
        28 -> (oldItem as AnswerOption) == (newItem as AnswerOption)
        else ->
            (oldItem as LinkItem) == (newItem as LinkItem)
    }

    /**
     * Reads the instance's kind field rather than taking it as a parameter, so the result depends
     * on which kind the callback was built with.
     */
    fun hasSameItemKey(
        oldItem: AttachmentUI,
        newItem: AttachmentUI,
    ): Boolean =
        when (kind) {
            // Under kind 17, two attachments with the same url but ids 3 and 7 count as one item;
            // under kind 13 the same pair counts as two.
            17 -> oldItem.url == newItem.url
            else -> oldItem.id == newItem.id
        }

    fun hasSameRecipientId(
        oldItem: RecipientUI,
        newItem: RecipientUI,
    ): Boolean {
        return oldItem.id == newItem.id
    }

    fun hasSameRcId(
        oldItem: School,
        newItem: School,
    ): Boolean {
        // Serves kinds 2, 3 and 4 alike, so those lists cannot key School on different fields.
        return oldItem.id == newItem.id
    }

    fun isSameRcItem(
        oldItem: School,
        newItem: School,
    ): Boolean {
        return oldItem == newItem
    }

    fun isSameItemB(
        oldItem: AttachmentUI,
        newItem: AttachmentUI,
    ): Boolean {
        // Uses full equality for every attachment kind, including kind 17, where identity rests on
        // url; a changed id with the same url is then a content change that rebinds the row.
        return oldItem == newItem
    }

    fun isSameRecipientItem(
        oldItem: RecipientUI,
        newItem: RecipientUI,
    ): Boolean {
        // Full equality for recipients of kinds 9 and 12, paired with the id-only check in
        // hasSameRecipientId.
        return oldItem == newItem
    }
}
