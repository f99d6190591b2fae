/*
 * Implements Parcelable.Creator for a fixed set of types keyed by an integer, so one class can
 * back the CREATOR of many parcelables. createFromParcel either delegates to an existing CREATOR
 * or reads fields in exactly the order the type's writer must have written them, and newArray
 * allocates a typed array of nulls for the same key. Several kinds build nested values by
 * constructing another ParcelableCreator with a different key, so keys 18, 19, 22, 23, 26 and 28
 * are also used internally. Keys 2, 4, 6 and 8 throw in both methods, and any key not listed,
 * negative ones included, is read as FormV2, whose nullable Boolean is a marker int followed by
 * the value int.
 */
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.versionedparcelable.ParcelImpl
import attachment.AttachmentUI
import app.chat.model.FlagResolutionType
import app.chat.model.FlagSeverity
import app.chat.model.ParticipantUI
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.auth.login.ui.adapters.CountryCode
import com.branelor.chat.provider.domain.models.FlagDetails
import com.branelor.chat.provider.domain.models.Reporter
import com.branelor.chat.provider.repository.remote.models.FlagDetailsDTO
import com.branelor.chat.provider.repository.remote.models.ReporterDTO
import com.branelor.chat.ui.models.AssociationUI
import com.branelor.chat.ui.models.FlagDetailsUI
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chat.ui.models.RecipientUI
import com.branelor.chat.ui.models.ReporterUI
import com.branelor.chat.ui.models.ThreadUI
import com.branelor.materials.documents.ui.models.DocumentsFileUI
import com.branelor.materials.documents.ui.models.DocumentsFolderUI
import com.branelor.media.sytalix.provider.domain.models.FormV2
import feed.CombinedFeed
import app.imageeditor.tasks.AttachmentItem
import java.io.File
import app.attachments.dialog.LinkData
import app.chat.models.MessageType
import app.documents.events.OwnerUI

// One creator for many parcelable types; the type picks which one is read or allocated.
class ParcelableCreator(val type: Int) : Parcelable.Creator<Any> {
    /**
     * Each read consumes the parcel in sequence, so reordering, adding or dropping one argument
     * shifts every later field and the object is built from the wrong data.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        return when (type) {
            // Keys 0, 1, 5, 7 and 9 delegate to the type's own CREATOR, so their format is
            // whatever that creator reads.
            0 -> ActivityResult.CREATOR.createFromParcel(parcel)
            1 -> IntentSenderRequest.CREATOR.createFromParcel(parcel)
            // Kinds 2, 4, 6 and 8 are androidx library creators whose classes are not public.
            2 -> throw IllegalStateException("kind 2: androidx library internal creator")
            // The value is stored as an int: 1 means true and any other value false.
            3 -> ObservableBoolean(parcel.readInt() == 1)
            4 -> throw IllegalStateException("kind 4: androidx library internal creator")
            5 -> LinearLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
            6 -> throw IllegalStateException("kind 6: androidx library internal creator")
            7 -> StaggeredGridLayoutManager.SavedState.CREATOR.createFromParcel(parcel)
            8 -> throw IllegalStateException("kind 8: androidx library internal creator")
            9 -> ParcelImpl.CREATOR.createFromParcel(parcel)
            10 -> CombinedFeed(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // A marker int comes before the list, and zero gives a null list; otherwise a
                    // count follows and then that many parcelables read with CombinedFeed's class
                    // loader. Example: marker 1 and count 2 yield a two-element list.
                    parcel.readInt().let {
                        ArrayList<Parcelable?>(it).apply {
                            repeat(it) {
                                add(
                                    parcel.readParcelable<Parcelable>(
                                        CombinedFeed::class.java.classLoader
                                    )
                                )
                            }
                        }
                    }
                } else null,
                parcel.createStringArrayList(),
                parcel.readString()
            )
            // A single string, which may be null.
            11 -> LinkData(parcel.readString())
            // Six strings, then a boolean stored as an int where any nonzero value means true,
            // then a long.
            12 -> Attachment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readLong()
            )
            // The same layout as kind 12 without the trailing long.
            13 -> AttachmentUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
            // The field order is string, int, string, string and must match the writer.
            14 -> CountryCode(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
            // The Reporter is read inline through its own CREATOR with no null marker before it,
            // so this field is always filled.
            15 -> FlagDetails(
                Reporter.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Five strings; kinds 18 and 23 use the same shape for their own types.
            16 -> Reporter(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // The reporter is optional: a nonzero marker int comes before it, and zero gives null
            // without consuming any reporter fields.
            17 -> FlagDetailsDTO(
                if (parcel.readInt() != 0)
                    ParcelableCreator(18).createFromParcel(parcel) as ReporterDTO
                else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Reached on its own or from kind 17 after that kind's presence marker.
            18 -> ReporterDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            // Enum names are read as strings; a null string fails the non-null assertion, and an
            // unknown name makes valueOf throw IllegalArgumentException. The reporter is read
            // inline through key 23 with no null marker.
            19 -> FlagDetailsUI(
                FlagSeverity.valueOf(parcel.readString()!!),
                parcel.readString(),
                ParcelableCreator(23).createFromParcel(parcel) as ReporterUI,
                parcel.readString(),
                FlagResolutionType.valueOf(parcel.readString()!!)
            )
            // The recipient and the flag details are read inline through keys 22 and 19 with no
            // null marker, while the association goes through readParcelable and may be null. The
            // message type is an enum name read as a string.
            20 -> MessageUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                ParcelableCreator(22).createFromParcel(parcel) as RecipientUI,
                parcel.readParcelable<AssociationUI?>(MessageUI::class.java.classLoader),
                parcel.readInt().let {
                    // A count-prefixed list: the count sets both the capacity and the number of
                    // readParcelable calls, so a count of 0 gives an empty list.
                    ArrayList<AttachmentUI>(it).apply {
                        repeat(it) {
                            add(parcel.readParcelable(MessageUI::class.java.classLoader))
                        }
                    }
                },
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ParcelableCreator(19).createFromParcel(parcel) as FlagDetailsUI,
                parcel.readString(),
                MessageType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
            // Four strings, an int and a long, in that order.
            21 -> ParticipantUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readLong()
            )
            // Also read inline by kind 20 for its recipient.
            22 -> RecipientUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
            // Also read inline by kind 19 for its reporter.
            23 -> ReporterUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            24 -> ThreadUI(
                parcel.readString(),
                parcel.readInt().let {
                    // Participants are count-prefixed and read through ParticipantUI.CREATOR; the
                    // list itself has no null marker, so it is never null.
                    ArrayList<ParticipantUI>(it).apply {
                        repeat(it) {
                            add(ParticipantUI.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString()
            )
            // The Uri is read with this class's loader, and the file comes through Java
            // serialization and may be null.
            25 -> AttachmentItem(
                parcel.readParcelable<Uri>(AttachmentItem::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readSerializable() as File?
            )
            // The owner is read inline through key 28, directly after the nine strings.
            26 -> DocumentsFileUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                ParcelableCreator(28).createFromParcel(parcel) as OwnerUI,
                parcel.readString()
            )
            // Two count-prefixed lists follow the long and the string: files through key 26, and
            // nested folders through DocumentsFolderUI.CREATOR, which repeats this layout for each
            // child. Example: counts 1 and then 0 give one file and no subfolders, followed by the
            // final int.
            27 -> DocumentsFolderUI(
                parcel.readLong(),
                parcel.readString(),
                parcel.readInt().let {
                    ArrayList<DocumentsFileUI?>(it).apply {
                        repeat(it) {
                            add(ParcelableCreator(26).createFromParcel(parcel) as DocumentsFileUI)
                        }
                    }
                },
                parcel.readInt().let {
                    ArrayList<DocumentsFolderUI?>(it).apply {
                        repeat(it) {
                            add(DocumentsFolderUI.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readInt()
            )
            // Four strings; used inline by kind 26.
            28 -> OwnerUI(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            else -> FormV2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
    }

    /**
     * Must use the same keys as createFromParcel, so a new kind needs a branch in both methods.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        // Each branch allocates an array whose runtime element type is the concrete class, and the
        // cast only widens the static type. Example: key 20 with size 3 gives a MessageUI array
        // holding three nulls.
        return when (type) {
            0 -> arrayOfNulls<ActivityResult?>(size)
            1 -> arrayOfNulls<IntentSenderRequest?>(size)
            2 -> throw IllegalStateException("kind 2: androidx library internal creator")
            3 -> arrayOfNulls<ObservableBoolean?>(size)
            4 -> throw IllegalStateException("kind 4: androidx library internal creator")
            5 -> arrayOfNulls<LinearLayoutManager.SavedState?>(size)
            6 -> throw IllegalStateException("kind 6: androidx library internal creator")
            7 -> arrayOfNulls<StaggeredGridLayoutManager.SavedState?>(size)
            8 -> throw IllegalStateException("kind 8: androidx library internal creator")
            9 -> arrayOfNulls<ParcelImpl?>(size)
            10 -> arrayOfNulls<CombinedFeed?>(size)
            11 -> arrayOfNulls<LinkData?>(size)
            12 -> arrayOfNulls<Attachment?>(size)
            13 -> arrayOfNulls<AttachmentUI?>(size)
            14 -> arrayOfNulls<CountryCode?>(size)
            15 -> arrayOfNulls<FlagDetails?>(size)
            16 -> arrayOfNulls<Reporter?>(size)
            17 -> arrayOfNulls<FlagDetailsDTO?>(size)
            18 -> arrayOfNulls<ReporterDTO?>(size)
            19 -> arrayOfNulls<FlagDetailsUI?>(size)
            20 -> arrayOfNulls<MessageUI?>(size)
            21 -> arrayOfNulls<ParticipantUI?>(size)
            22 -> arrayOfNulls<RecipientUI?>(size)
            23 -> arrayOfNulls<ReporterUI?>(size)
            24 -> arrayOfNulls<ThreadUI?>(size)
            25 -> arrayOfNulls<AttachmentItem?>(size)
            26 -> arrayOfNulls<DocumentsFileUI?>(size)
            27 -> arrayOfNulls<DocumentsFolderUI?>(size)
            28 -> arrayOfNulls<OwnerUI?>(size)
            else -> arrayOfNulls<FormV2?>(size)
        } as Array<Any?>
    }
}
