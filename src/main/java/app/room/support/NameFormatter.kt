/*
 * Packs many small one-argument functions into one class, where the kind given at construction
 * selects what invoke does with the argument. The choices include returning load-state LiveData
 * from a paging source, resetting a BooleanState, disabling a back-press callback, and building
 * participant names, recipient sort keys or attachment labels. Others read EditText text, or check
 * the argument's type and discard it. The companion creates the instances once and keeps most of
 * them in named fields for reuse. Several invoke branches call a helper that switches on kind
 * again to pick its variant.
 */
package app.room.support

import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import entries.SortableEntry
import app.chat.actions.ThreadMode
import rooms.classwork.ClassworkPagingSource
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.provider.repository.remote.models.ParticipantDTO
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.palmsc.R
import app.attachments.dialog.LinkData
import kotlin.jvm.internal.Lambda
import app.navigation.state.BooleanState
import utils.HashUtils
import app.documents.paging.PagedDataSource
import app.rooms.streams.StreamPageSource

class NameFormatter(@JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    companion object {
        // Instances 0, 27 and 28 are created but not kept.
        init {
            NameFormatter(0)
        }

        @JvmField
        val threadLoadStates: NameFormatter = NameFormatter(1)
        @JvmField
        val threadLoadStateEvents: NameFormatter = NameFormatter(2)
        @JvmField
        val popUpToConfig: NameFormatter = NameFormatter(3)
        @JvmField
        val sameList: NameFormatter = NameFormatter(4)
        @JvmField
        val ignoreLinkData: NameFormatter = NameFormatter(5)
        @JvmField
        val ignoreMessage: NameFormatter = NameFormatter(6)
        @JvmField
        val ignoreCountryCode: NameFormatter = NameFormatter(7)
        @JvmField
        val participantJoinedName: NameFormatter = NameFormatter(8)
        @JvmField
        val participantUserName: NameFormatter = NameFormatter(9)
        @JvmField
        val participantFullName: NameFormatter = NameFormatter(10)
        @JvmField
        val recipientRoleKey: NameFormatter = NameFormatter(11)
        @JvmField
        val recipientNameKey: NameFormatter = NameFormatter(12)
        @JvmField
        val isNotExistingThread: NameFormatter = NameFormatter(13)
        @JvmField
        val classworkItems: NameFormatter = NameFormatter(14)
        @JvmField
        val classworkEvents: NameFormatter = NameFormatter(15)
        @JvmField
        val attachmentNameWithComma: NameFormatter = NameFormatter(16)
        @JvmField
        val attachmentDisplayName: NameFormatter = NameFormatter(17)
        @JvmField
        val disableBackCallback: NameFormatter = NameFormatter(18)
        @JvmField
        val secondPopUpToConfig: NameFormatter = NameFormatter(19)
        @JvmField
        val updatesItems: NameFormatter = NameFormatter(20)
        @JvmField
        val updatesEvents: NameFormatter = NameFormatter(21)
        @JvmField
        val ignoreValue: NameFormatter = NameFormatter(22)
        @JvmField
        val ignoreBoolean: NameFormatter = NameFormatter(23)
        @JvmField
        val ignoreNumber: NameFormatter = NameFormatter(24)
        @JvmField
        val editTextValue: NameFormatter = NameFormatter(25)
        @JvmField
        val secondEditTextValue: NameFormatter = NameFormatter(26)

        init {
            NameFormatter(27)
            NameFormatter(28)
        }

        @JvmField
        val listItemValue: NameFormatter = NameFormatter(29)
    }

    /**
     * The argument's type must match kind, because each branch casts it and a wrong type throws
     * ClassCastException. Kinds 1 to 28 have their own branches. Any other kind, such as 29 for
     * listItemValue, unwraps an IndexedValue and returns its value, dropping the index.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Room's own lambda (its support database), merged in by the shrinker; nothing in the app builds kind 0
            0 -> throw IllegalStateException("kind 0: Room internal lambda")
            // Kind 1 returns the source's load-states LiveData and kind 2 its load-state-events
            // LiveData; the pairs 14/15 and 20/21 do the same for the classwork and stream
            // sources.
            1, 2 -> {
                val source = value as PagedDataSource<*, *>
                if (kind == 1) source.loadStatesLiveData else source.loadStateEventsLiveData
            }
            3 -> {
                configurePopUpTo(value as BooleanState)
                Unit
            }
            // Returns the same list object; only its type is checked.
            4 -> value as List<*>
            // Kinds 5, 7, 23 and 24 only cast the argument and return Unit: for 5 and 7 a null
            // passes, while for 23 and 24 a null throws.
            5 -> {
                value as LinkData?
                Unit
            }
            6 -> {
                ignore(value as String?)
                Unit
            }
            7 -> {
                value as CountryCode?
                Unit
            }
            8, 9, 10 -> formatName(value as ParticipantDTO)
            11, 12 -> getSortKey(value as RecipientUI)
            // True for null and for every ThreadMode other than ExistingThread.
            13 -> value as ThreadMode? != ThreadMode.ExistingThread
            14, 15 -> {
                val source = value as ClassworkPagingSource
                if (kind == 14) source.loadStatesLiveData else source.loadStateEventsLiveData
            }
            16, 17 -> describe(value as SortableEntry)
            // The flag is written only when it is set, and the callback ends up disabled either
            // way.
            18 -> {
                val callback = value as OnBackPressedCallback
                if (callback.isEnabled) {
                    callback.isEnabled = false
                }
                Unit
            }
            19 -> {
                configurePopUpTo(value as BooleanState)
                Unit
            }
            20, 21 -> {
                val source = value as StreamPageSource
                if (kind == 20) source.loadStatesLiveData else source.loadStateEventsLiveData
            }
            // Accepts any argument, null included, and returns Unit.
            22 -> Unit
            23 -> {
                value as Boolean
                Unit
            }
            24 -> {
                (value as Number).toInt()
                Unit
            }
            25, 26 -> readText(value as EditText)
            // Unlike kind 6, the cast is to non-null String, so a null argument throws before
            // ignore is reached.
            27, 28 -> {
                ignore(value as String)
                Unit
            }
            else -> (value as IndexedValue<*>).value
        }
    }

    /**
     * Kind 11 gives an Int rank by comparing role with string resource ids, so an ascending sort
     * groups recipients by role. Kind 12, like any other kind, returns fullName, so sorting goes
     * by name.
     */
    fun getSortKey(r: RecipientUI): Comparable<*>? {
        return when (kind) {
            11 -> {
                // Staff first, then students, then everyone else
                val role = r.role
                if (role == R.string.staff_type) -1 else if (role == R.string.student_type) 0 else 1
            }
            else -> r.fullName
        }
    }

    /**
     * Kinds 25 and 26 both return the field's current text as a String.
     */
    fun readText(editText: EditText): String {
        return when (kind) {
            25 -> editText.text.toString()
            else -> editText.text.toString()
        }
    }

    /**
     * Kind 8 joins first and last name with a space through joinToString, so "Ana" and "Li" give
     * "Ana Li". Kinds 9 and 10 pass first, a space and last to HashUtils.concat.
     */
    fun formatName(p: ParticipantDTO): String {
        val first = p.firstName
        val last = p.lastName
        return when (kind) {
            8 -> listOf(first, last).joinToString(" ")
            9 -> HashUtils.concat(first, " ", last)
            else -> HashUtils.concat(first, " ", last)
        }
    }

    /**
     * Kind 16 passes the entry's name and ", " to HashUtils.append; kind 17 returns displayName().
     */
    fun describe(attachment: SortableEntry): String? {
        return when (kind) {
            16 -> HashUtils.append(attachment.name, ", ")
            else -> attachment.displayName()
        }
    }

    fun ignore(msg: String?) {
        // The message is not used.
    }

    /**
     * Kinds 3 and 19 take the same path: selected is cleared and enabled is set, whatever their
     * earlier values.
     */
    fun configurePopUpTo(b: BooleanState) {
        when (kind) {
            3 -> {
                b.selected = false
                b.enabled = true
            }
            else -> {
                b.selected = false
                b.enabled = true
            }
        }
    }
}
