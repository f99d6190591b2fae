package app.holders

import com.branelor.media.sytalix.provider.domain.models.FormV2

/**
 * The form a sections menu entry opens: [productID] is the form's id, [id] its unique id and
 * [titleString] its name; [toFormV2] gives the form the details screen is opened with.
 */
data class FormDetailsRequest(
    val productID: String,
    val id: String,
    val titleString: String,
    val titleEncodedValue: String,
    val status: String,
    val brandId: String,
    val description: String,
) {
    fun toFormV2(): FormV2 = FormV2(
        id = productID,
        name = titleString,
        status = status,
        secondaryOrganizationId = null,
        closeDate = null,
        url = null,
        createdAt = null,
        uniqueId = id,
        schoolAppMenuVisibility = null,
        brandId = brandId,
        description = description,
        iconUrl = null,
    )
}
