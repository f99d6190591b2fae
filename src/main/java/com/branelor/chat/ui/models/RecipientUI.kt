package com.branelor.chat.ui.models

import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.branelor.palmsc.R
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A person a message can be sent to, or who sent one; role is the string resource of the
 * participant type (staff, guardian, student).
 */
@Parcelize
data class RecipientUI(
    val id: String = "",
    val userId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val avatarUrl: String = "",
    val email: String = "",
    val role: Int = R.string.student_type,
    val wards: String = ""
) : Parcelable {

    @IgnoredOnParcel
    val isSelected = ObservableBoolean(false)

    val fullName: String get() = "$firstName $lastName"

    /**
     * Colours of the initials avatar shown while there is no picture, by role.
     */
    val placeHolderBackgroundColor: Int
        get() = when (role) {
            R.string.staff_type -> R.color.purple20
            R.string.guardian_type -> R.color.tan10
            else -> R.color.teal60
        }

    val placeHolderFontColor: Int
        get() = when (role) {
            R.string.staff_type -> R.color.purpleEggplant
            R.string.guardian_type -> R.color.darkBlack
            else -> R.color.primaryWhite
        }
}
