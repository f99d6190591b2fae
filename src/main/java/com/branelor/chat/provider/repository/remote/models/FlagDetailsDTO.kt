package com.branelor.chat.provider.repository.remote.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class FlagDetailsDTO(
    @SerializedName("reportedBy") val reportedBy: ReporterDTO? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("messageFlagId") val messageFlagId: String? = null,
    @SerializedName("resolvedAt") val resolvedAt: String? = null,
    @SerializedName("resolutionType") val resolutionType: String? = null,
) : Parcelable
