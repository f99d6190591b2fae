package branding

import com.google.gson.annotations.SerializedName

/** A brand of the forms service: its name, primary colour and logo. */
data class BrandDTO(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("primary_color") val primaryColor: String? = null,
    @SerializedName("logo_url") val logoUrl: String? = null,) {
    /** The brand's colour ("#RRGGBB"). */
    val color: String? get() = primaryColor

    /** The brand's title (its name). */
    val title: String? get() = name
}
