/*
 * Provides one Comparator whose ordering is chosen by the integer type, so a single class can sort
 * views, layout records, people, menus, schools, notes, reflection members and strings. compare
 * casts both arguments to the class that type implies and passes them to a private helper; a
 * mismatched class throws ClassCastException. Most helpers compare a single property with
 * compareValues, which places nulls first. The no-argument constructor picks type 26, which, like
 * any unlisted type, orders SortableEntry items by name ignoring case.
 */
package app.ui.sort

import app.behavior.models.ActivityLogUI
import android.view.View
import androidx.recyclerview.widget.e0_2
import androidx.recyclerview.widget.s_2
import app.assessments.domain.AssessmentListItem
import app.chat.model.ParticipantUI
import app.menu.ClassMenuItem
import app.menu.WardMenuItem
import app.pbis.PbisNote
import app.rooms.model.Ward
import androidx.core.view.ViewCompat as ViewLayers
import domain.AthleticsFilterEvent
import domain.SectionFilter as FilterItem
import domain.School
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import java.lang.reflect.Member as NamedMethodType
import entries.SortableEntry
import formmodels.FormElement
import helpers.ItemHelper
import java.lang.reflect.Method
import kotlin.math.min
import layout.ItemLayoutParams
import layout.ItemPosition
import wrappers.ItemWrapper

/**
 * type is mutable, so it must be set before the comparator is handed to a sort; changing it during
 * a sort mixes two orderings.
 */
class SortComparator(@JvmField var type: Int) : Comparator<Any?> {

    /**
     * Type 26 falls through to the default branch in compare.
     */
    constructor() : this(26)

    /**
     * compare routes types 0, 4 and 19 here. Type 0 puts views with the higher Z first. Type 4
     * puts unpinned views before pinned ones. Every other type, including 19, sorts by top edge
     * ascending.
     */
    fun compareViews(item1: View, item2: View): Int {
        return when (type) {
            0 -> {
                // Views with the higher Z come first
                val z1 = ViewLayers.getZ(item1)
                val z2 = ViewLayers.getZ(item2)
                // With Z values 4 and 2 this gives -1. Equal values, or a NaN on either side, give
                // 0 because both comparisons are false.
                if (z1 > z2) -1 else if (!(z1 < z2)) 0 else 1
            }

            4 -> {
                val itemLayoutParams1: ItemLayoutParams = item1.layoutParams as ItemLayoutParams
                val itemLayoutParams2: ItemLayoutParams = item2.layoutParams as ItemLayoutParams
                if (itemLayoutParams1.isPinned != itemLayoutParams2.isPinned) {
                    // Unpinned items get -1, so they precede pinned ones; items whose flags match
                    // compare equal.
                    if (!itemLayoutParams1.isPinned) -1 else 1
                } else {
                    0
                }
            }

            else -> item1.top - item2.top
        }
    }

    override fun compare(o1: Any?, o2: Any?): Int {

        return when (type) {
            0 -> compareViews(o1 as View, o2 as View)
            // Orders ascending by a, using subtraction.
            1 -> (o1 as s_2).a - (o2 as s_2).a
            2 -> compareQueuedItems(o1 as e0_2, o2 as e0_2)
            3 -> compareItemPosition(o1 as ItemPosition, o2 as ItemPosition)
            4 -> compareViews(o1 as View, o2 as View)
            5 -> compareFirstNames(o1 as ParticipantDTO, o2 as ParticipantDTO)
            6 -> compareFirstNames(o1 as ParticipantUI, o2 as ParticipantUI)
            7 -> compareClassNames(o1 as ClassMenuItem, o2 as ClassMenuItem)
            8 -> sortFirstNames(o1 as WardMenuItem, o2 as WardMenuItem)
            9 -> sortFormNames(o1 as FormElement, o2 as FormElement)
            10 -> compareFormNames(o1 as School, o2 as School)
            11 -> sortSchoolByName(o1 as School, o2 as School)
            12 -> sortAlphabetically(o1 as AthleticsFilterEvent, o2 as AthleticsFilterEvent)
            13 -> sortAlphabetically(o1 as FilterItem, o2 as FilterItem)
            14 -> sortSchoolByNameAlphabeticallyToc(o1 as School, o2 as School)
            15 -> sortActivityLogUIByIdLowToHigh(o1 as ActivityLogUI, o2 as ActivityLogUI)
            16 -> sortPbisNoteByIdHighToLow(o1 as PbisNote, o2 as PbisNote)
            17 -> sortListItemODByObjectiveIdLowToHigh(o1 as AssessmentListItem, o2 as AssessmentListItem)
            18 -> compareAlphabetically(o1 as Ward, o2 as Ward)
            19 -> compareViews(o1 as View, o2 as View)
            // Natural ordering. o1 must accept o2 in its compareTo, or the call throws.
            20 -> (o1 as Comparable<Any?>).compareTo(o2 as Comparable<*>)
            21 -> compareMethodNames(o1 as Method, o2 as Method)
            22 -> compareNames(o1 as NamedMethodType, o2 as NamedMethodType)
            23 -> sortSchoolByNameAlphabetically(o1 as ItemWrapper, o2 as ItemWrapper)
            24 -> sortSchoolByNameAlphabeticallyNoWhite(o1 as ItemWrapper, o2 as ItemWrapper)
            25 -> compareFeatureProgress(o1 as String, o2 as String)
            else -> sortEntriesByNameIgnoreCase(o1 as SortableEntry, o2 as SortableEntry)
        }
    }

    /**
     * Items whose d is non-null come first. Then items with a set to true come first. Then b is
     * ordered descending and c ascending. For example, with d and a equal and b values 5 and 3,
     * the result is -2, so o1 sorts first.
     */
    private fun compareQueuedItems(o1: e0_2, o2: e0_2): Int {
        val view = o1.d
        if ((view == null) != (o2.d == null)) {
            return if (view != null) -1 else 1
        }
        val immediate = o1.a
        if (immediate == o2.a) {
            var result = o2.b - o1.b
            if (result != 0) {
                return result
            }
            result = o1.c - o2.c
            if (result != 0) {
                return result
            }
            return 0
        }
        return if (immediate) -1 else 1
    }

    private fun compareItemPosition(o1: ItemPosition, o2: ItemPosition): Int {
        // Ascending by position, using subtraction.
        return o1.position - o2.position
    }

    private fun compareFirstNames(o1: ParticipantDTO, o2: ParticipantDTO) : Int {
        return compareValues(o1.firstName, o2.firstName)
    }

    private fun compareFirstNames(o1: ParticipantUI, o2: ParticipantUI) : Int {
        // This ParticipantUI overload orders by getFullName(), whereas the ParticipantDTO overload
        // uses only firstName.
        return compareValues(o1.getFullName(), o2.getFullName())
    }

    private fun compareClassNames(o1: ClassMenuItem, o2: ClassMenuItem): Int {
        return compareValues(o1.className, o2.className)
    }

    private fun sortFirstNames(o1: WardMenuItem, o2: WardMenuItem): Int {
        return compareValues(o1.firstName, o2.firstName)
    }

    private fun sortFormNames(o1: FormElement, o2: FormElement): Int {
        return compareValues(o1.name, o2.name)
    }

    private fun compareFormNames(o1: School, o2: School): Int {
        return compareValues(o1.name, o2.name)
    }

    private fun sortSchoolByName(o1: School, o2: School): Int {
        return compareValues(o1.name, o2.name)
    }

    private fun sortAlphabetically(o1: AthleticsFilterEvent, o2: AthleticsFilterEvent): Int {
        return compareValues(o1.name, o2.name)
    }

    private fun sortAlphabetically(o1: FilterItem, o2: FilterItem): Int {
        return compareValues(o1.name, o2.name)
    }

    private fun sortSchoolByNameAlphabeticallyToc(o1: School, o2: School): Int {
        return compareValues(o1.name, o2.name)
    }

    private fun sortActivityLogUIByIdLowToHigh(o1: ActivityLogUI, o2: ActivityLogUI): Int {
        // Arguments are swapped, so larger ids come first.
        return compareValues(o2.id, o1.id)
    }

    private fun sortPbisNoteByIdHighToLow(o1: PbisNote, o2: PbisNote): Int {
        // Arguments are swapped, so later createdAt values come first.
        return compareValues(o2.createdAt, o1.createdAt)
    }

    private fun sortListItemODByObjectiveIdLowToHigh(o1: AssessmentListItem, o2: AssessmentListItem): Int {
        // Ascending by objective id after converting it with toInt().
        return compareValues(o1.objective.id.toInt(), o2.objective.id.toInt())
    }

    private fun compareAlphabetically(o1: Ward, o2: Ward): Int {
        return compareValues(o1.firstName, o2.firstName)
    }

    // Compares from the fifth character on; shorter strings sort first on a tie
    private fun compareFeatureProgress(left: String, right: String): Int {
        // The first four characters are never compared, so a string of four characters or fewer is
        // ordered only by its length. For example, "abcdX1" against "wxyzX2" matches at index 4
        // and returns -1 at index 5.
        val minSize = min(left.length, right.length)

        for (index in 4 until minSize) {
            val leftChar = left[index]
            val rightChar = right[index]
            if (leftChar != rightChar) {
                return if (leftChar < rightChar) -1 else 1
            }
        }

        // All shared positions from index 4 on are equal here, so "abcdef" sorts before "zzzzefg".
        return if (left.length == right.length) {
            0
        } else if (left.length < right.length) {
            -1
        } else {
            1
        }
    }

    private fun compareMethodNames(entry1: Method, entry2: Method): Int {
        // Uses the method name only, so overloads with the same name compare equal.
        return compareValues(entry1.getName(), entry2.getName())
    }

    private fun compareNames(entry1: NamedMethodType, entry2: NamedMethodType): Int {
        return compareValues(entry1.getName(), entry2.getName())
    }

    private fun sortSchoolByNameAlphabetically(
        o1: ItemWrapper,
        o2: ItemWrapper
    ): Int {
        // Orders by the display name of the unwrapped item; type 24 below gives exactly the same
        // ordering.
        return compareValues(ItemHelper.unwrap(o1).displayName(), ItemHelper.unwrap(o2).displayName())
    }

    private fun sortSchoolByNameAlphabeticallyNoWhite(
        o1: ItemWrapper,
        o2: ItemWrapper
    ): Int {
        return compareValues(ItemHelper.unwrap(o1).displayName(), ItemHelper.unwrap(o2).displayName())
    }

    private fun sortEntriesByNameIgnoreCase(o1: SortableEntry, o2: SortableEntry): Int {
        // Falls back to name when displayName is null, and compares ignoring case. For example,
        // "alpha" sorts before "Beta".
        return (o1.displayName ?: o1.name).compareTo(o2.displayName ?: o2.name, true)
    }

}
