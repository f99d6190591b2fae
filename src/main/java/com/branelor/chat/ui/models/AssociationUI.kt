package com.branelor.chat.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a message points at: an assignment, or a behaviour note whose text the message shows.
 */
sealed class AssociationUI : Parcelable {
    abstract val id: String

    @Parcelize
    data class AssignmentUI(override val id: String, val title: String) : AssociationUI()

    @Parcelize
    data class PbisNoteUI(override val id: String, val note: String) : AssociationUI()
}
