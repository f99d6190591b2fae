package com.branelor.media.sytalix.provider.repository.models

import com.google.gson.annotations.SerializedName

/** The body of the e-mail verification calls: {"data": {"attributes": {...}}}. */
data class ValidateEmailFormBody(
    @SerializedName("data") val data: ValidateEmailData,
)

data class ValidateEmailData(
    @SerializedName("attributes") val attributes: Any,
)

/** Asks for a code to be sent to [email] for the form with the unique id [token]. */
data class EmailValidationDTO(
    @SerializedName("email") val email: String,
    @SerializedName("form_unique_id") val token: String,
)

/** Checks the code [otp] sent to [email]. */
data class EmailOTPVerificationDTO(
    @SerializedName("email") val email: String,
    @SerializedName("otp") val otp: String,
)

/** The answer of a code check: whether the e-mail is now verified. */
data class EmailVerificationResponseDTO(
    @SerializedName("verified") val verified: Boolean? = null,
    @SerializedName("email") val email: String? = null,
) {
    /** Whether the code was right (the e-mail is verified). */
    val success: Boolean get() = verified == true
}

/** The answer of a form submission. */
data class SubmitFormResponse(
    @SerializedName("id") val id: String? = null,
    @SerializedName("status") val status: String? = null,
)

/** A form's brand (its colours and logo). */
data class BrandResponseDTO(
    @SerializedName("data") val data: branding.BrandDTO? = null,
)
