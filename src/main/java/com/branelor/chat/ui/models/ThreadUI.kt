package com.branelor.chat.ui.models

import android.os.Parcelable
import app.chat.model.ParticipantUI
import kotlinx.parcelize.Parcelize

/**
 * The thread a screen shows: its participants, their wards and the thread's title.
 */
@Parcelize
data class ThreadUI(
    val id: String = "",
    val participants: List<ParticipantUI> = emptyList(),
    val wards: String = "",
    val threadType: String = "",
    val lastMessageReadAt: Long = 0L,
    val title: String = ""
) : Parcelable {

    /**
     * More than two people take part, the user included.
     */
    val isGroupChat: Boolean get() = participants.size > 2

    /**
     * The participants' names, for a thread without a title.
     */
    fun threadName(): String = participants.joinToString { it.getFullName() }
}
