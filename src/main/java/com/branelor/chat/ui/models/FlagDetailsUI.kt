package com.branelor.chat.ui.models

import android.os.Parcelable
import app.chat.model.FlagResolutionType
import app.chat.model.FlagSeverity
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A message's flag as the thread screen shows it: who reported it, and whether a moderator has
 * resolved it.
 */
@Parcelize
data class FlagDetailsUI(
    val status: FlagSeverity = FlagSeverity.MESSAGE_FLAG_STATUS_UNSPECIFIED,
    val messageFlagId: String = "",
    val reportedBy: ReporterUI = ReporterUI(),
    val resolvedAt: String = "",
    val resolutionType: FlagResolutionType = FlagResolutionType.RESOLUTION_TYPE_UNSPECIFIED
) : Parcelable {

    @IgnoredOnParcel
    val isOpen: Boolean get() = status == FlagSeverity.MESSAGE_FLAG_STATUS_OPEN

    @IgnoredOnParcel
    val isResolved: Boolean get() = status == FlagSeverity.MESSAGE_FLAG_STATUS_RESOLVED

    @IgnoredOnParcel
    val isUnresolved: Boolean get() = !isResolved

    fun isFlaggedByMe(userId: String): Boolean = reportedBy.userId == userId

    /**
     * The flag mark is shown to the one who reported the message while the flag is unresolved.
     */
    fun isFlagVisible(userId: String): Boolean = isFlaggedByMe(userId) && isUnresolved

    fun isResolutionVisible(userId: String): Boolean = isFlaggedByMe(userId) && isResolved
}
