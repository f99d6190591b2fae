/*
 * Parcelable value holding one country's display name, flag drawable resource, dialling extension
 * and country code.
 */
package com.branelor.auth.login.ui.adapters

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
public data class CountryCode(
    public val name: String = "",
    public val flagDrawable: Int = 0,
    public val countryCodeNumber: String = "",
    public val countryCode: String = ""
) : Parcelable
