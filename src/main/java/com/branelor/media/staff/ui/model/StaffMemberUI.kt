package com.branelor.media.staff.ui.model

/** A staff member as the directory lists them. */
data class StaffMemberUI(
    val id: Long,
    val fullName: String,
    val first: String,
    val last: String,
    val title: String,
    val department: String,
    val email: String,
    val phoneNumber: String,
    val link: String,
    val avatar: String,
)
