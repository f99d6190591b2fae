package branding

import com.google.gson.annotations.SerializedName

/** A brand of the forms service: its name, primary colour and logo. */
data class BrandDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("primary_color") val primaryColor: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,
)
