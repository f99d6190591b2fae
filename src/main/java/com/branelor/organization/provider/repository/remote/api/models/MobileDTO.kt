/*
 * Gson target for mobile settings; the non-null defaults of isHomeScreenEnabled, appToggleName and
 * appButtonText apply only when the key is absent, since an explicit JSON null still yields null.
 */
package com.branelor.organization.provider.repository.remote.api.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MobileDTO(
    @field:SerializedName("home_screen")
    val isHomeScreenEnabled: Boolean? = false,

    @field:SerializedName("combined_feed")
    val isCombineedFeedEnabled: Boolean? = null,

    @field:SerializedName("school_app_toggle_name")
    val appToggleName: String? = "",

    @field:SerializedName("school_app_button_text")
    val appButtonText: String? = ""
)
