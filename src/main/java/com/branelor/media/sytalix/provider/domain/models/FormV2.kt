package com.branelor.media.sytalix.provider.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A form of the school's forms service, as the list shows it and the details screen opens it.
 */
@Parcelize
data class FormV2(
    val id: String,
    val name: String?,
    val status: String?,
    val secondaryOrganizationId: String?,
    val closeDate: String?,
    val url: String?,
    val createdAt: String?,
    val uniqueId: String?,
    val schoolAppMenuVisibility: Boolean?,
    val brandId: String?,
    val description: String?,
    val iconUrl: String?,
) : Parcelable
