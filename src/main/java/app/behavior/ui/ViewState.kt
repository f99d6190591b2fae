package app.behavior.ui

import app.audio.ChatMapper
import app.behavior.models.ActivityLogUI
import app.behavior.models.IncentiveUI
import app.behavior.models.NoteUI
import app.behavior.models.StudentUI

/**
 * Screen state; the defaults describe an idle screen with no student and empty lists.
 */
data class ViewState(
    val viewStatus: ViewStatus = ViewStatus.IDLE,
    val rewardsList: List<IncentiveUI> = emptyList(),
    val student: StudentUI? = null,
    val notes: List<NoteUI> = emptyList(),
    val incentiveList: List<ActivityLogUI> = emptyList(),
    val translated: Boolean = false
) {
    /** What the overview tab lists: the rewards the student can redeem. */
    val overview: List<IncentiveUI> get() = rewardsList

    /** What the activity log tab lists: the incentives given to the student. */
    val activityLog: List<ActivityLogUI> get() = incentiveList
}
