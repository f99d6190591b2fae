package com.branelor.chat.ui.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReporterUI(
    val id: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val friendlyId: String = "",
    val userId: String = ""
) : Parcelable
