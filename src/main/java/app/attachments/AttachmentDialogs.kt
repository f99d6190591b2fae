/*
 * Builds and shows two kinds of bottom-sheet dialogs: item selection and attachments. Each one is
 * created, given its callbacks directly, given its settings through a Bundle of string keys, and
 * shown on the given FragmentManager. The companion also holds static helpers that turn a clock
 * time into 12-hour text, an upload response into an Attachment, and enum values into related
 * enums. The class implements a type-parameter resolver, an error reporter and a Converter, each
 * with minimal behaviour. Since the class keeps no fields, its three companion instances behave
 * alike.
 */
package app.attachments

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.prefs.orFalse
import app.attachments.dialog.LinkData
import attachment.AttachmentType
import attachment.FileType
import com.branelor.attachments.AttachmentsBottomSheetDialog
import com.branelor.attachments.provider.domain.Attachment
import com.branelor.attachments.provider.repository.models.CreateAttachmentResponse
import com.branelor.selectionbottomdialog.SelectionBottomSheetDialog
import items.SchoolItem
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.TypeParameterResolver
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaTypeParameter
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import app.callbacks.c0_2
import app.callbacks.f_2
import retrofit2.Converter

class AttachmentDialogs : TypeParameterResolver, ErrorReporter, Converter<Any, String> {

    /**
     * Returns null for every Java type parameter, so none is ever resolved through this resolver.
     */
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParameter): TypeParameterDescriptor? = null

    /**
     * Any value becomes its toString() text, so the converter depends only on that method of the
     * value.
     */
    override fun convert(value: Any): String = value.toString()

    /**
     * Only a null descriptor has an effect: reportNullArgument(0) then throws. Otherwise nothing
     * is reported, and unresolvedSuperClasses is never read.
     */
    override fun reportIncompleteHierarchy(descriptor: ClassDescriptor, unresolvedSuperClasses: List<String>) {
        if (descriptor == null) {
            reportNullArgument(0)
        }
    }

    /**
     * Same pattern as above, but index 2 makes the thrown message name
     * reportCannotInferVisibility.
     */
    override fun reportCannotInferVisibility(descriptor: CallableMemberDescriptor) {
        if (descriptor == null) {
            reportNullArgument(2)
        }
    }

    // Runs every cleanup collected during the update; the first failure is rethrown
    // after all cleanups ran, later failures are attached to it as suppressed.
    suspend fun <T> runMigrations(migrations: List<Any?>, api: c0_2<T>) {
        // A fresh list is handed to f_2 before api.a runs, so any cleanups added to it during that
        // call are run in the loop below. If api.a throws, the loop never runs.
        val cleanUps = ArrayList<suspend () -> Unit>()
        api.a(f_2(migrations, cleanUps, null))
        var cleanUpFailure: Throwable? = null
        for (cleanUp in cleanUps) {
            try {
                cleanUp()
            } catch (e: Throwable) {
                if (cleanUpFailure == null) {
                    cleanUpFailure = e
                } else {
                    cleanUpFailure.addSuppressed(e)
                }
            }
        }
        // The rethrow happens only after every cleanup has been attempted, whether or not earlier
        // ones failed.
        cleanUpFailure?.let { throw it }
    }

    /**
     * Single-selection shortcut: it turns selectedId into a preselected array and leaves the other
     * flags at their defaults.
     */
    fun showSelectionDialog(
        fragmentManager: FragmentManager,
        title: String,
        items: Array<out SchoolItem>,
        selectedId: Long,
        onSingleSelection: (Long?) -> Unit,
        onNoFilterSelected: () -> Unit
    ) {
        // The first item whose id equals selectedId is preselected. For example, if ids are 3, 5
        // and 5 and selectedId is 5, only the first item with id 5 is used. If no id matches, for
        // example -1, the array is empty.
        val ids = arrayListOf<SchoolItem>().apply { items.firstOrNull { it.id == selectedId }?.let { add(it) } }.toTypedArray()
        showSelectionDialog(
            fragmentManager,
            title,
            items,
            ids,
            singleSelection = true,
            onSingleSelectionResult = onSingleSelection,
            onNoFilterSelected = onNoFilterSelected
        )
    }

    /**
     * Multi-selection shortcut with saving and list headers on. Search, single selection and
     * minOneSelected stay false, and all callbacks are no-ops.
     */
    fun showSelectionDialog(
        fragmentManager: FragmentManager,
        title: String,
        items: Array<out SchoolItem>,
        selectedItems: Array<out SchoolItem>
    ): SelectionBottomSheetDialog<SchoolItem> {
        return showSelectionDialog(
            fragmentManager,
            title,
            items,
            selectedItems,
            isSavingActive = true,
            listHeaders = true
        )
    }

    fun showSelectionDialog(
        fragmentManager: FragmentManager,
        title: String,
        items: Array<out SchoolItem>,
        selectedItems: Array<out SchoolItem>,
        minOneSelected: Boolean = false,
        singleSelection: Boolean = false,
        isSearchActive: Boolean = false,
        isSavingActive: Boolean = false,
        listHeaders: Boolean = false,
        onSingleSelectionResult: (Long?) -> Unit = {},
        onMultipleSelectionResult: (List<SchoolItem>) -> Unit = {},
        onNoFilterSelected: () -> Unit = {}
    ): SelectionBottomSheetDialog<SchoolItem> {
        // Callbacks go straight onto the dialog instance, while flags and items go into the
        // Bundle, so the two are set by different routes.
        val dialog = SelectionBottomSheetDialog<SchoolItem>()
        dialog.onSingleSelectionResult = onSingleSelectionResult
        dialog.onMultipleSelectionResult = onMultipleSelectionResult
        dialog.onNoFilterSelected = onNoFilterSelected
        // Overwrites any earlier onSelectionChanged with a handler that ignores both arguments.
        dialog.onSelectionChanged = { _: Any?, _: Any? -> }
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putSerializable("items", items)
        bundle.putSerializable("selected_items", selectedItems)
        bundle.putBoolean("single_selection", singleSelection)
        bundle.putBoolean("is_saving_active", isSavingActive)
        bundle.putBoolean("min_one_selected", minOneSelected)
        bundle.putBoolean("list_headers", listHeaders)
        bundle.putBoolean("is_search_active", isSearchActive)
        dialog.arguments = bundle
        // The tag is the literal text "javaClass", and both show calls in this class use that same
        // tag.
        dialog.show(fragmentManager, "javaClass")
        return dialog
    }

    companion object {
        @JvmField
        val INSTANCE = AttachmentDialogs()

        @JvmField
        val DEFAULT = AttachmentDialogs()

        @JvmField
        val EMPTY = AttachmentDialogs()

        /**
         * Always throws, as the Nothing return type requires. The index picks the names in the
         * message: 0 gives "descriptor" of reportIncompleteHierarchy, 1 gives
         * "unresolvedSuperClasses" of reportIncompleteHierarchy, and 2 gives "descriptor" of
         * reportCannotInferVisibility.
         */
        @JvmStatic
        fun reportNullArgument(index: Int): Nothing {
            val args = arrayOfNulls<Any>(3)
            args[0] = if (index != 1) "descriptor" else "unresolvedSuperClasses"
            args[1] = "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter\$1"
            args[2] = if (index != 2) "reportIncompleteHierarchy" else "reportCannotInferVisibility"
            throw IllegalArgumentException(
                String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", *args)
            )
        }

        /**
         * Both lists may be null and are stored as given. All three limits default to 0, and
         * hideLinks and showVideo are always false.
         */
        @JvmStatic
        fun showAttachmentsDialog(
            fragmentManager: FragmentManager,
            filePaths: ArrayList<Attachment>? = ArrayList(),
            linksPaths: ArrayList<LinkData>? = ArrayList(),
            sectionName: String,
            attachmentListener: (ArrayList<Attachment>) -> Unit,
            linkListener: (String) -> Unit = {},
            statusListener: (ArrayList<LinkData>) -> Unit = {},
            attachmentLimit: Int = 0,
            documentLimit: Int = 0,
            formAttachmentLimit: Int = 0,
            isAltRequired: Boolean = true
        ) {
            val dialog = AttachmentsBottomSheetDialog()
            // Paired by type with the dialog's listeners: it calls statusListener with a String.
            dialog.attachmentListener = attachmentListener
            dialog.statusListener = linkListener
            dialog.linkListener = statusListener
            val bundle = Bundle()
            bundle.putParcelableArrayList("attachmentsList", filePaths)
            bundle.putParcelableArrayList("linksList", linksPaths)
            bundle.putString("sectionName", sectionName)
            bundle.putBoolean("hideLinks", false)
            bundle.putBoolean("showVideo", false)
            // Note the key mismatch: attachmentLimit is stored under "imagesLimit", and
            // formAttachmentLimit under "formsAttachmentLimit".
            bundle.putInt("imagesLimit", attachmentLimit)
            bundle.putInt("documentsLimit", documentLimit)
            bundle.putInt("formsAttachmentLimit", formAttachmentLimit)
            bundle.putBoolean("alt_description_required", isAltRequired)
            dialog.arguments = bundle
            dialog.show(fragmentManager, "javaClass")
        }

        /**
         * The sheet as a form's file-upload question opens it: each file picked is kept on the
         * device and handed to [onAttachmentSelected]. The sheet offers no removal, so
         * [onAttachmentRemoved] is not called from it.
         */
        @JvmStatic
        fun showAttachmentsDialog(
            fragmentManager: FragmentManager,
            attachments: ArrayList<Attachment>,
            dialogNamespace: String,
            onAttachmentSelected: (Attachment?) -> Unit,
            onAttachmentRemoved: (String?) -> Unit,
            maxAttachments: Int,
        ) = showAttachmentsDialog(
            fragmentManager, attachments, ArrayList(), dialogNamespace,
            attachmentListener = { onAttachmentSelected(it.lastOrNull()) },
            formAttachmentLimit = maxAttachments,
        )

        /**
         * Converts a 24-hour time to 12-hour text. For example, (0, 5) gives "12:05 AM", (12, 0)
         * gives "12:00 PM" and (13, 30) gives "1:30 PM".
         */
        @JvmStatic
        fun formatTime(hourOfDay: Int, minute: Int): String {
            // Hour 0 becomes 12, hours above 12 lose 12, and hours 1 through 12 stay as they are.
            val formattedHour = if (hourOfDay == 0) {
                12
            } else {
                when {
                    hourOfDay > 12 -> hourOfDay - 12
                    else -> hourOfDay
                }
            }

            val formattedMinute = when {
                // Only minutes below 10 get a leading zero, so 7 becomes "07" and 45 stays 45.
                minute < 10 -> "0$minute"
                else -> minute
            }

            // Hours 0 to 11 are AM and 12 upward are PM, so noon reads "12:... PM".
            val part = when {
                hourOfDay < 12 -> "AM"
                else -> "PM"
            }

            return "$formattedHour:$formattedMinute $part"
        }

        /**
         * A null response, or any null field, becomes an empty string through orEmpty. isFlagged
         * goes through orFalse instead.
         */
        @JvmStatic
        fun toAttachment(response: CreateAttachmentResponse?) = Attachment(
            id = response?.id.orEmpty(),
            endpoint = response?.presigned_url.orEmpty(),
            public_url = response?.public_url.orEmpty(),
            fileName = response?.file_name.orEmpty(),
            mime_type = response?.mime_type.orEmpty(),
            isFlagged = response?.isFlagged.orFalse()
        )

        @JvmStatic
        fun attachmentIcon(fileType: AttachmentType): FileType = when (fileType) {
            AttachmentType.IMAGE -> FileType.IMAGE
            AttachmentType.AUDIO -> FileType.AUDIO
            AttachmentType.LINK -> FileType.LINK
            else -> FileType.FILE
        }

        @JvmStatic
        fun fromCompositonKeyword(fileType: String): AttachmentType {
            // Types are checked in declaration order and the first whose featureNames contains
            // fileType wins. If none matches, the result is UNDEFINED.
            return AttachmentType.values().firstOrNull { attachmentType ->
                fileType in attachmentType.featureNames
            } ?: AttachmentType.UNDEFINED
        }

        @JvmStatic
        fun modality(modality: ProtoBuf.Modality?): Modality = when (modality) {
            ProtoBuf.Modality.FINAL -> Modality.FINAL
            ProtoBuf.Modality.OPEN -> Modality.OPEN
            ProtoBuf.Modality.ABSTRACT -> Modality.ABSTRACT
            ProtoBuf.Modality.SEALED -> Modality.SEALED
            else -> Modality.FINAL
        }
    }
}
