package com.branelor.media.settings.provider.repository.remote.retrofit.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Plain answer of the subscription calls. */
@Keep
data class SuccessResponse(
    @SerializedName("success") val isSuccess: Boolean? = null,
)
