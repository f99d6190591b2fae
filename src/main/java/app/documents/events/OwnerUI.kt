/*
 * Four-string data holder made Parcelable through the kotlinx Parcelize plugin.
 */
package app.documents.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OwnerUI(
    val arn: String,
    val avatar: String,
    val email: String,
    val name: String
) : Parcelable
