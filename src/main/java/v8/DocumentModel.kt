package v8

import com.google.gson.annotations.SerializedName

/**
 * The details of one file or folder.
 */
data class DocumentModel(
    @SerializedName("id") val id: Long = -1L,
    @SerializedName("name") val name: String = "",
    @SerializedName("mime_type") val mimeType: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("updated_at") val updatedAt: String? = null,
    @SerializedName("download_url") val downloadUrl: String? = null,
    @SerializedName("shared_with") val sharedWith: List<String> = emptyList(),
    @SerializedName("owner") val owner: DocumentOwner = DocumentOwner(),
    @SerializedName("path") val path: String? = null,
    @SerializedName("size") val size: String? = null,
    @SerializedName("is_shared") val isShared: Boolean = false,
)

data class DocumentOwner(
    @SerializedName("id") val id: Long = -1L,
    @SerializedName("name") val name: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("avatar_url") val avatarUrl: String? = null,
)
